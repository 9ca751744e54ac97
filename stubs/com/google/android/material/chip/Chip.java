// Stand-in for Material Chip.
package com.google.android.material.chip;

public class Chip extends android.widget.CheckBox {
}
