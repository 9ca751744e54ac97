// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class yc4 {
    public aw3 aw3;
    public wf4 wf4;
    public mo mo;
    public ObjectPool2 objectPool2;
    public DefaultOptions2 defaultOptions2;
    public yc4(DefaultOptions2 defaultOptions2, ObjectPool2 objectPool2, mo mo, wf4 wf4, aw3 aw3) {
        this.defaultOptions2 = defaultOptions2;
        this.objectPool2 = objectPool2;
        this.mo = mo;
        this.wf4 = wf4;
        this.aw3 = aw3;
    }
}
