// Stand-in for a Mobile Ads native ad text entry, under a renamed name.
package unnamed;

public final class CustomText {
    public final SessionService2 binder;

    public CustomText(SessionService2 binder) {
        this.binder = binder;
    }
}
