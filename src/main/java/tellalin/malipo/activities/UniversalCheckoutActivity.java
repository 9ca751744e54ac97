/*
 * Builds a scrolling menu screen entirely in code, with no XML layout: white rounded cards, each
 * holding a bold heading, a grey description and one or more coloured buttons. onCreate applies
 * the theme, builds a ScrollView holding one vertical LinearLayout, and appends the cards in a
 * fixed order. It then attaches an insets listener to the scroll view and sets it as the content
 * view. Fixed cards wire their buttons to MenuClickListener with an integer code, and each of the
 * codes 0 to 16 is used exactly once. addSectionCard builds the repeated single-button cards,
 * whose button carries a type string to ActionClickListener3. Every size passes through dp, so
 * spacing scales with screen density.
 */
package tellalin.malipo.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.WeakHashMap;

import tellalin.malipo.R;

import unnamed.ActionClickListener3;
import unnamed.BaseActivity;
import unnamed.DrawableUtils;
import unnamed.MenuClickListener;
import unnamed.ErrorReporter;
import unnamed.InsetsHelper;
import unnamed.ThemeHelper;
import unnamed.ViewSupport;

public class UniversalCheckoutActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle b) {

        super.onCreate(b);
        ThemeHelper.apply(this);

        // The scroll view is the root of the screen and the only view given an id here; the insets
        // listener at the end is attached to this same view.
        ScrollView scroll = new ScrollView(this);
        scroll.setId(R.id.main);
        scroll.setBackgroundColor(0xfff3f6fc);

        LinearLayout l =
                new LinearLayout(this);

        l.setOrientation(
                LinearLayout.VERTICAL);

        // Padding is 18dp at the sides, 24dp on top and 40dp at the bottom. On a density of 2.0
        // that gives 36, 48, 36 and 80 pixels.
        l.setPadding(
                dp(18),
                dp(24),
                dp(18),
                dp(40));

        // A ScrollView takes a single child, so every card and button below is added to l rather
        // than to scroll.
        scroll.addView(l);

        l.addView(text(
                12,
                0xff0f766e,
                "T-PAY • NO-CODE COMMERCE",
                true));

        l.addView(text(
                30,
                0xff071d31,
                "Universal Checkout",
                true));

        TextView subtitle =
                text(
                        14,
                        0xff64748b,
                        "Create public payment pages, digital content, LIVE video and 24/7 radio stations in minutes.",
                        false);

        subtitle.setPadding(
                0,
                dp(5),
                0,
                dp(16));

        l.addView(subtitle);

        // Stroked cards call backgroundCard again and set the stroke on the returned drawable
        // before attaching it. This card gets a 2dp green border, and the other stroked cards use
        // 1dp.
        LinearLayout marketplace = card();
        GradientDrawable proMarketplace = backgroundCard();
        proMarketplace.setStroke(dp(2), 0xff86efac);
        marketplace.setBackground(proMarketplace);

        marketplace.addView(text(19, 0xff078a58, "🛍 T-PAY PROTECTED MARKETPLACE", true));
        marketplace.addView(text(12, 0xff64748b, "A one-stop buyer & seller center for physical products: multi-photo listings, search, seller stores, QR/browser checkout, negotiation chat, protected held payments, shipping, buyer delivery confirmation, refund requests and seller release.", false));

        Button browseMarketplace = btn(0xff173b6d, "BROWSE PRODUCTS • BUY SAFELY");
        // The integer passed with the activity selects what MenuClickListener does on tap. The
        // mapping from code to action lives in that listener, so moving a button keeps its
        // behaviour only if its code moves with it.
        browseMarketplace.setOnClickListener(new MenuClickListener(this, 6));
        marketplace.addView(browseMarketplace);

        Button sellMarketplace = btn(0xff078a58, "SELL A PRODUCT IN MINUTES");
        sellMarketplace.setOnClickListener(new MenuClickListener(this, 7));
        marketplace.addView(sellMarketplace);

        Button myMarketplace = btn(0xff0f172a, "MY MARKETPLACE ORDERS");
        myMarketplace.setOnClickListener(new MenuClickListener(this, 8));
        marketplace.addView(myMarketplace);

        // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, so the card fills
        // the width and grows to fit its text and buttons.
        LinearLayout.LayoutParams marketplaceParams = new LinearLayout.LayoutParams(-1, -2);
        // This margin is 8dp above and 12dp below; the voucher and digital cards use 8dp on both
        // sides.
        marketplaceParams.setMargins(0, dp(8), 0, dp(12));
        l.addView(marketplace, marketplaceParams);

        LinearLayout marketChecks = card();
        GradientDrawable proMarketChecks = backgroundCard();
        proMarketChecks.setStroke(dp(1), 0xff99f6e4);
        marketChecks.setBackground(proMarketChecks);
        marketChecks.addView(text(18, 0xff0f766e, "📈⚽₿ T-PAY CREATOR MARKETS", true));
        marketChecks.addView(text(12, 0xff64748b, "One checkout center for Forex/Trading content, Football & Games predictions, and Crypto content. Choose FREE, PAID, DONATION SUPPORT or FREE PREVIEW + PAID, then share a browser link or QR.", false));

        Button browseMarketChecks = btn(0xff173b6d, "BROWSE CREATOR MARKETS");
        browseMarketChecks.setOnClickListener(new MenuClickListener(this, 12));
        marketChecks.addView(browseMarketChecks);

        Button createMarketCheck = btn(0xff0f766e, "CREATE MARKET CHECKOUT");
        createMarketCheck.setOnClickListener(new MenuClickListener(this, 13));
        marketChecks.addView(createMarketCheck);

        Button myMarketChecks = btn(0xff0f172a, "MY MARKET CHECKOUTS & RESULTS");
        myMarketChecks.setOnClickListener(new MenuClickListener(this, 14));
        marketChecks.addView(myMarketChecks);

        LinearLayout.LayoutParams marketCheckParams = new LinearLayout.LayoutParams(-1, -2);
        marketCheckParams.setMargins(0, dp(8), 0, dp(12));
        l.addView(marketChecks, marketCheckParams);

        LinearLayout vouchers = card();
        vouchers.setBackground(backgroundCard());
        vouchers.addView(text(
                16,
                0xff071d31,
                "BUY VOUCHERS • WEB MARKET",
                true
        ));
        vouchers.addView(text(
                12,
                0xff64748b,
                "Share one live voucher checkout. Customers can buy from any browser with TELLALIN Number + Wallet PIN.",
                false
        ));

        // The voucher card has a single action, code 11.
        Button openVoucherMarket = btn(
                0xff078a58,
                "OPEN / SHARE VOUCHER CHECKOUT"
        );
        openVoucherMarket.setOnClickListener(
                new MenuClickListener(this, 11)
        );
        vouchers.addView(openVoucherMarket);

        LinearLayout.LayoutParams voucherParams = new LinearLayout.LayoutParams(-1, -2);
        voucherParams.setMargins(0, dp(8), 0, dp(8));
        l.addView(vouchers, voucherParams);

        LinearLayout digital = card();
        digital.setBackground(backgroundCard());

        digital.addView(
                text(
                        17,
                        0xff071d31,
                        "DIGITAL CONTENT CHECKOUT",
                        true));

        digital.addView(
                text(
                        12,
                        0xff64748b,
                        "Upload a private file, set a price and share one checkout link. Buyers unlock the managed content only after payment.",
                        false));

        Button createDigital =
                btn(
                        0xff2563eb,
                        "UPLOAD & CREATE DIGITAL CHECKOUT");

        // The digital content card has a single action, code 2.
        createDigital.setOnClickListener(
                new MenuClickListener(
                        this,
                        2));

        digital.addView(createDigital);

        LinearLayout.LayoutParams digitalParams =
                new LinearLayout.LayoutParams(
                        -1,
                        -2);

        digitalParams.setMargins(
                0,
                dp(8),
                0,
                dp(8));

        l.addView(
                digital,
                digitalParams);

        LinearLayout live = card();
        GradientDrawable liveBg = backgroundCard();
        liveBg.setStroke(dp(1), 0xfffecaca);
        live.setBackground(liveBg);

        live.addView(
                text(
                        18,
                        0xffb91c1c,
                        "🔴 T-PAY LIVE CHECKOUT",
                        true));

        live.addView(
                text(
                        12,
                        0xff64748b,
                        "Go LIVE free or sell live-event access. Schedule a broadcast, give paid viewers a free preview, accept PAY-... IDs from another device, and unlock the same live player instantly after payment.",
                        false));

        // The three live buttons use codes 3, 4 and 5 in top-to-bottom order.
        Button discoverLive = btn(0xffe11d48, "🔴 BROWSE LIVE NOW");
        discoverLive.setOnClickListener(new MenuClickListener(this, 3));
        live.addView(discoverLive);

        Button liveEvent = btn(
                0xffdc2626,
                "CREATE FREE / PAID LIVE");

        liveEvent.setOnClickListener(
                new MenuClickListener(
                        this,
                        4));

        live.addView(liveEvent);

        Button studio = btn(
                0xff0f172a,
                "OPEN LIVE STUDIO");

        studio.setOnClickListener(
                new MenuClickListener(
                        this,
                        5));

        live.addView(studio);

        LinearLayout.LayoutParams liveParams =
                new LinearLayout.LayoutParams(
                        -1,
                        -2);

        liveParams.setMargins(
                0,
                dp(8),
                0,
                dp(12));

        l.addView(
                live,
                liveParams);

        LinearLayout radio =
                card();

        GradientDrawable radioBg =
                backgroundCard();

        radioBg.setStroke(
                dp(1),
                0xffddd6fe);

        radio.setBackground(radioBg);

        radio.addView(
                text(
                        18,
                        0xff7c3aed,
                        "🎙 T-PAY LIVE RADIO 24",
                        true));

        radio.addView(
                text(
                        12,
                        0xff64748b,
                        "Upload multiple audio tracks and run a synchronized playlist like an always-on radio station. Choose FREE, PAID with free listening minutes, or DONATION mode. The final track can loop back to Track 1 all day.",
                        false));

        Button browseRadio =
                btn(
                        0xff0f766e,
                        "🎧 BROWSE RADIO STATIONS");

        browseRadio.setOnClickListener(
                new MenuClickListener(
                        this,
                        15));

        radio.addView(browseRadio);

        Button automaticRadio =
                btn(
                        0xff7c3aed,
                        "CREATE 24/7 AUDIO STATION");

        automaticRadio.setOnClickListener(
                new MenuClickListener(
                        this,
                        16));

        radio.addView(automaticRadio);


        Button radioStudio =
                btn(
                        0xff0f172a,
                        "MY RADIO STUDIO");

        // Code 1 sits with the radio card, out of sequence with its neighbours 15 and 16.
        radioStudio.setOnClickListener(
                new MenuClickListener(
                        this,
                        1));

        radio.addView(radioStudio);

        LinearLayout.LayoutParams radioParams =
                new LinearLayout.LayoutParams(
                        -1,
                        -2);

        radioParams.setMargins(
                0,
                dp(8),
                0,
                dp(12));

        l.addView(
                radio,
                radioParams);

        // Each section card gets one CREATE button. Its label and subtitle are only display text;
        // the third argument is the type string handed to ActionClickListener3 when the button is
        // tapped.
        addSectionCard(l,
                "T-PAY CHECKOUT / PAY BUTTON",
                "Products and services",
                "CHECKOUT",
                0xff173b6d);

        addSectionCard(l,
                "PAID ACCESS / ENTITLEMENT",
                "Unlock files, courses or protected links",
                "PAID_ACCESS",
                0xff4f46e5);

        addSectionCard(l,
                "SUBSCRIPTION",
                "Weekly, monthly, yearly or custom-day access",
                "SUBSCRIPTION",
                0xff7c3aed);

        addSectionCard(l,
                "T-PAY PROTECTED PURCHASE",
                "Buyer funds are held instead of released immediately",
                "PROTECTED_PURCHASE",
                0xffc2410c);

        // This heading is a bare TextView added straight to the column with no card around it, so
        // it spans the padded width above the creator section cards.
        TextView creatorTitle =
                text(
                        13,
                        0xff334155,
                        "CREATOR & COMMUNITY",
                        true);

        l.addView(creatorTitle);

        addSectionCard(l,
                "DONATE",
                "Donation page",
                "CREATOR_DONATE",
                0xff078a58);

        addSectionCard(l,
                "TIP ME",
                "Follower support page",
                "CREATOR_TIP",
                0xff0891b2);

        addSectionCard(l,
                "JOIN PREMIUM",
                "Paid community access",
                "CREATOR_PREMIUM",
                0xffbe123c);

        addSectionCard(l,
                "BUY CONTENT",
                "Pay and unlock digital content",
                "CREATOR_CONTENT",
                0xff2563eb);

        addSectionCard(l,
                "FUND MY PROJECT",
                "Fundraising page",
                "CREATOR_FUND",
                0xff15803d);

        addSectionCard(l,
                "BOOK MY SERVICE",
                "Consultation, training or service booking",
                "CREATOR_BOOK",
                0xff92400e);

        // The three standalone buttons are added outside any card, so each gets the parent's
        // padding only.
        Button payId =
                btn(
                        0xff2563eb,
                        "PAY WITH PAYMENT ID");

        payId.setOnClickListener(
                new MenuClickListener(
                        this,
                        0));

        // These buttons get a fixed 56dp height instead of WRAP_CONTENT, while cards size to their
        // content.
        l.addView(
                payId,
                new LinearLayout.LayoutParams(
                        -1,
                        dp(56)));

        l.addView(
                text(
                        12,
                        0xff64748b,
                        "Pay any T-Pay Payment ID (PAY-...) shown on another phone, TV, browser or radio station.",
                        false));

        Button myCheckouts =
                btn(
                        0xff0f172a,
                        "MY UNIVERSAL CHECKOUTS");

        myCheckouts.setOnClickListener(
                new MenuClickListener(
                        this,
                        9));

        l.addView(
                myCheckouts,
                new LinearLayout.LayoutParams(
                        -1,
                        dp(56)));

        Button myAccess =
                btn(
                        0xff0f766e,
                        "MY ACCESS & SUBSCRIPTIONS");

        myAccess.setOnClickListener(
                new MenuClickListener(
                        this,
                        10));

        l.addView(
                myAccess,
                new LinearLayout.LayoutParams(
                        -1,
                        dp(56)));

        // The insets listener is constructed with argument 12; the builder screen builds the same
        // class with 13.
        ErrorReporter insetsListener =
                new ErrorReporter(
                        12);

        // reads the shared view map before the insets listener is set
        WeakHashMap viewMap = ViewSupport.viewMap;

        // The listener is attached to scroll, the root that is set as the content view next.
        InsetsHelper.setListener(
                scroll,
                insetsListener);

        // The content view is set only after the full tree and insets listener are in place.
        setContentView(scroll);
    }

    /**
     * Appends one white rounded card to parent, holding a bold title, a grey subtitle and a CREATE
     * button. The int named button is the ARGB colour given to btn. The type string is passed to
     * ActionClickListener3 together with the fixed first argument 3 and this activity. The card
     * fills the width with 8dp margins above and below.
     */
    public final void addSectionCard(
            LinearLayout parent,
            String title,
            String subtitle,
            final String type,
            int button) {

        LinearLayout section =
                card();

        section.setBackground(
                backgroundCard());

        section.addView(
                text(
                        16,
                        0xff071d31,
                        title,
                        true));

        section.addView(
                text(
                        12,
                        0xff64748b,
                        subtitle,
                        false));

        Button create =
                btn(
                        button,
                        "CREATE");

        create.setOnClickListener(
                new ActionClickListener3(3,
                        this,
                        type));

        section.addView(create);

        LinearLayout.LayoutParams sectionParams =
                new LinearLayout.LayoutParams(
                        -1,
                        -2);

        sectionParams.setMargins(
                0,
                dp(8),
                0,
                dp(8));

        parent.addView(
                section,
                sectionParams);
    }

    /**
     * Builds an unattached button with white text. Its font, bold style and background colour are
     * handed to DrawableUtils.styleButton. No layout params are set here, so callers either pass
     * their own or take the parent's defaults.
     */
    public final Button btn(
            int color,
            String text) {

        Button b =
                new Button(this);

        b.setText(text);

        b.setTextColor(Color.WHITE);

        DrawableUtils.styleButton(
                b,
                Typeface.DEFAULT,
                Typeface.BOLD,
                color);

        return b;
    }

    /**
     * Returns a vertical LinearLayout with 16dp padding on all four sides and no background; each
     * caller sets its own.
     */
    public final LinearLayout card() {

        LinearLayout l =
                new LinearLayout(this);

        l.setOrientation(
                LinearLayout.VERTICAL);

        int p = dp(16);

        l.setPadding(
                p,
                p,
                p,
                p);

        return l;
    }

    /**
     * Converts density-independent pixels to pixels by multiplying by display density and
     * rounding. With density 2.75, dp(18) is 49.5, which Math.round turns into 50. dp(0) stays 0.
     */
    public final int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }


    /**
     * Returns a solid white drawable with a 22dp corner radius. On density 3.0 that is a 66 pixel
     * radius.
     */
    public final GradientDrawable backgroundCard() {
        GradientDrawable b = DrawableUtils.solid(Color.WHITE);
        b.setCornerRadius(dp(22));
        return b;
    }

    /**
     * Builds a TextView. The size is passed to setTextSize(float), which Android reads as sp, so
     * it follows the user's font scale. Bold is applied only when strong is true. The 5dp top and
     * bottom padding set here is overridden for the subtitle in onCreate.
     */
    public final TextView text(
            int size,
            int color,
            String value,
            boolean strong) {

        TextView t =
                new TextView(this);

        t.setText(value);

        t.setTextSize(size);

        t.setTextColor(color);

        if (strong)

            t.setTypeface(
                    Typeface.DEFAULT,
                    Typeface.BOLD);

        t.setPadding(
                0,
                dp(5),
                0,
                dp(5));

        return t;
    }
}
