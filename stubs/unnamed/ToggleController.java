// Stand-in for Material MaterialCalendar, as its day/year toggle sees it.
package unnamed;

public class ToggleController {
    // The selector shown: 1 days, 2 years.
    public int mode = 1;

    public void setMode(int mode) {
        this.mode = mode;
    }
}
