package com.google.android.m4b.maps.streetview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.m4b.maps.R;

/**
 * Text, report button and watermark drawn over the renderer view; the whole layer starts hidden.
 */
public final class PanoramaOverlay {
    private final Context context;
    private final Resources resources;
    private final RelativeLayout layout;
    private TextView infoText;
    private TextView reportButton;
    private ImageView watermark;

    public PanoramaOverlay(Context context, Resources resources) {
        this.layout = new RelativeLayout(context);
        this.layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        this.context = context;
        this.resources = resources;
        // Hidden until a location arrives and setVisible(true) is called by the delegate's
        // listener.
        this.layout.setVisibility(8);
        this.infoText = this.createLabel();
        this.infoText.setId(1);
        this.infoText.setVisibility(8);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        // Right and bottom aligned, so the info text sits in the bottom-right corner.
        layoutParams.addRule(11);
        layoutParams.addRule(12);
        layoutParams.setMargins(10, 0, 0, 0);
        this.layout.addView(this.infoText, layoutParams);
        this.reportButton = this.createLabel();
        this.reportButton.setText("Report a problem");
        this.reportButton.setId(2);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
        // Placed left of the info text, which is why that text needs a fixed id.
        layoutParams2.addRule(0, this.infoText.getId());
        layoutParams2.addRule(12);
        this.layout.addView(this.reportButton, layoutParams2);
        this.watermark = new ImageView(this.context);
        this.watermark.setImageDrawable(this.resources.getDrawable(R.drawable.maps_watermark_light));
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-2, -2);
        // Left and bottom aligned, keeping the watermark clear of the two labels on the right.
        layoutParams3.addRule(9);
        layoutParams3.addRule(12);
        int margin = this.resources.getDimensionPixelSize(R.dimen.maps_watermark_margin);
        layoutParams3.setMargins(margin, margin, margin, margin);
        this.watermark.setLayoutParams(layoutParams3);
        this.watermark.setTag("GoogleWatermark");
        this.layout.addView(this.watermark);
        // The same check that routes the ready callback through the block test also hides the
        // report link.
        if (com.google.android.m4b.maps.g.f.d(this.context)) {
            this.reportButton.setVisibility(8);
        }
    }

    private TextView createLabel() {
        TextView textView = new TextView(this.context);
        textView.setClickable(true);
        // A translucent white background behind black text keeps labels readable over imagery.
        textView.setBackgroundColor(-1862270977);
        textView.setTextColor(-16777216);
        textView.setTextSize(10.0f);
        textView.setPadding(5, 0, 5, 0);
        return textView;
    }

    /**
     * An empty string hides the label, but a null string would throw here.
     */
    public final void setText(String string) {
        this.infoText.setText(string);
        this.infoText.setVisibility(string.isEmpty() ? 8 : 0);
    }

    public final View getView() {
        return this.layout;
    }

    public final TextView getReportButton() {
        return this.reportButton;
    }

    public final void setVisible(boolean visible) {
        this.layout.setVisibility(visible ? 0 : 8);
    }
}
