// Stand-in for the CAM16 color model's viewing conditions, under a renamed name.
package unnamed;

public class ViewingSetup {
    // The standard conditions: sRGB white point, an average surround.
    public static final ViewingSetup DEFAULT = new ViewingSetup();
}
