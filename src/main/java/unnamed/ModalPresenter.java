/*
 * Presenter that inflates the modal in-app message layout and binds a ModalMessage to it.
 * inflateLayout first looks up every view. Then, only when the held message's type is MODAL, it
 * shows or hides the image, title, body and primary button depending on which fields carry
 * content, and applies text and background colors. It also wires the button's click listener from
 * the supplied map, keyed by the action, and sets the dismiss listener on the collapse button and
 * the root layout. For any other message type it stops after the lookups. Every exit returns the
 * modalContent field.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.inappmessaging.display.internal.layout.FiamRelativeLayout;
import com.google.firebase.inappmessaging.model.MessageType;

import java.util.HashMap;

import tellalin.malipo.R;

public final class ModalPresenter extends BasePresenter {
    public ScrollView bodyScroll;
    public TextView bodyText;
    public View collapseButton;
    public FiamRelativeLayout contentRoot;
    public ImageView imageView;
    public ModalMessage modalMessage;
    public ViewGroup modalLayout;
    public Button primaryButton;
    public TextView titleText;
    public LayoutChangeListener modalContent;

    public ModalPresenter(DisplayConfig displayConfig, LayoutInflater layoutInflater, ContextRef contextRef) {
        super(displayConfig, layoutInflater, contextRef);
    }

    @Override
    public final DisplayConfig getDisplayConfig() {
        return (DisplayConfig) this.config;
    }

    @Override
    public final ImageView getImageView() {
        return this.imageView;
    }

    @Override
    public final ViewGroup getRootLayout() {
        return this.contentRoot;
    }

    @Override
    public final ViewTreeObserver.OnGlobalLayoutListener inflateLayout(HashMap hashMap, DismissListener dismissListener) {
        // Inflated with a null parent, so the view is not attached here; callers reach the root
        // through getRootLayout.
        View inflate = ((LayoutInflater) this.inflater).inflate(R.layout.modal, (ViewGroup) null);
        this.bodyScroll = (ScrollView) inflate.findViewById(R.id.body_scroll);
        this.primaryButton = (Button) inflate.findViewById(R.id.button);
        this.collapseButton = inflate.findViewById(R.id.collapse_button);
        this.imageView = (ImageView) inflate.findViewById(R.id.image_view);
        this.bodyText = (TextView) inflate.findViewById(R.id.message_body);
        this.titleText = (TextView) inflate.findViewById(R.id.message_title);
        this.contentRoot = (FiamRelativeLayout) inflate.findViewById(R.id.modal_root);
        this.modalLayout = (ViewGroup) inflate.findViewById(R.id.modal_content_root);
        ContextRef contextRef = (ContextRef) this.message;
        // The views are already assigned at this point, so getImageView and getRootLayout return
        // them even for a non-modal message; only the binding below is skipped.
        if (!contextRef.messageType.equals(MessageType.MODAL)) {
            return this.modalContent;
        }
        ModalMessage modalMessage = (ModalMessage) contextRef;
        this.modalMessage = modalMessage;
        ImageData2 imageData2 = modalMessage.imageData;
        TextData textData = modalMessage.body;
        TextData textData2 = modalMessage.title;
        // The image is hidden (View.GONE, 8) when there is no image data or its URL is empty, and
        // shown (View.VISIBLE, 0) otherwise.
        if (imageData2 == null || TextUtils.isEmpty(imageData2.imageUrl)) {
            this.imageView.setVisibility(8);
        } else {
            this.imageView.setVisibility(0);
        }
        // A null title leaves the title view as inflated; an empty color string keeps the current
        // text color.
        if (textData2 != null) {
            String str = textData2.hexColor;
            String str2 = textData2.text;
            if (TextUtils.isEmpty(str2)) {
                this.titleText.setVisibility(8);
            } else {
                this.titleText.setVisibility(0);
                this.titleText.setText(str2);
            }
            if (!TextUtils.isEmpty(str)) {
                this.titleText.setTextColor(Color.parseColor(str));
            }
        }
        if (textData == null || TextUtils.isEmpty(textData.text)) {
            this.bodyScroll.setVisibility(8);
            this.bodyText.setVisibility(8);
        } else {
            this.bodyScroll.setVisibility(0);
            this.bodyText.setVisibility(0);
            // Color.parseColor throws IllegalArgumentException if hexColor is not a color string
            // it can parse.
            this.bodyText.setTextColor(Color.parseColor(textData.hexColor));
            this.bodyText.setText(textData.text);
        }
        ActionHolder actionHolder = this.modalMessage.action;
        if (actionHolder != null) {
            ActionData actionData = actionHolder.button;
            // The button is shown only when the action has a button whose label text is non-empty;
            // otherwise control falls through to the hidden-button path below.
            if (actionData != null && !TextUtils.isEmpty(actionData.label.text)) {
                applyButtonStyle(this.primaryButton, actionData);
                Button button = this.primaryButton;
                // The listener is looked up by the action object itself. A missing key yields
                // null, which clears any click listener on the button.
                View.OnClickListener onClickListener = (View.OnClickListener) hashMap.get(this.modalMessage.action);
                if (button != null) {
                    button.setOnClickListener(onClickListener);
                }
                this.primaryButton.setVisibility(0);
                DisplayConfig displayConfig = (DisplayConfig) this.config;
                // The image size caps come from the display config on both paths.
                this.imageView.setMaxHeight(displayConfig.maxImageHeight());
                this.imageView.setMaxWidth(displayConfig.maxImageWidth());
                // The collapse button and the root layout both route to the same dismiss listener.
                this.collapseButton.setOnClickListener(dismissListener);
                this.contentRoot.setDismissListener(dismissListener);
                applyBackgroundColor(this.modalLayout, this.modalMessage.backgroundHexColor);
                return this.modalContent;
            }
        }
        // Reached when there is no action, no button, or an empty label. It hides the button but
        // still applies the same size caps, dismiss listeners and background as the shown-button
        // path.
        this.primaryButton.setVisibility(8);
        DisplayConfig displayConfig2 = (DisplayConfig) this.config;
        this.imageView.setMaxHeight(displayConfig2.maxImageHeight());
        this.imageView.setMaxWidth(displayConfig2.maxImageWidth());
        this.collapseButton.setOnClickListener(dismissListener);
        this.contentRoot.setDismissListener(dismissListener);
        applyBackgroundColor(this.modalLayout, this.modalMessage.backgroundHexColor);
        return this.modalContent;
    }
}
