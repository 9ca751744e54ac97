// Stand-in for Material MaterialButton.
package com.google.android.material.button;

public class MaterialButton extends android.widget.Button {
}
