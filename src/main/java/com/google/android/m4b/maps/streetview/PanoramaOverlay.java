/*
 * Builds a full-size RelativeLayout that sits over the panorama and stays hidden until
 * setVisible(true). It has three bottom-aligned children: an info label at the right edge, a
 * report label just left of it, and a watermark image at the left edge. setText fills the info
 * label and shows it only for non-empty text. getReportButton exposes the report label so that a
 * caller can attach its click listener.
 */
package com.google.android.m4b.maps.streetview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.m4b.maps.R;

public final class PanoramaOverlay {
    private final Context context;
    private final Resources resources;
    private final RelativeLayout layout;
    private TextView infoText;
    private TextView reportButton;
    private ImageView watermark;

    public PanoramaOverlay(Context context, Resources resources) {
        this.layout = new RelativeLayout(context);
        this.layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.context = context;
        this.resources = resources;
        this.layout.setVisibility(View.GONE);
        this.infoText = this.createLabel();
        // The id lets the report label's LEFT_OF rule anchor to this view; without it the two
        // labels would not be placed side by side.
        this.infoText.setId(1);
        this.infoText.setVisibility(View.GONE);
        RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        infoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        infoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Margins are raw pixels; the 10 px on the left separates this label from the report
        // label.
        infoParams.setMargins(10, 0, 0, 0);
        this.layout.addView(this.infoText, infoParams);
        this.reportButton = this.createLabel();
        this.reportButton.setText("Report a problem");
        this.reportButton.setId(2);
        RelativeLayout.LayoutParams reportParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        reportParams.addRule(RelativeLayout.LEFT_OF, this.infoText.getId());
        reportParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.layout.addView(this.reportButton, reportParams);
        this.watermark = new ImageView(this.context);
        this.watermark.setImageDrawable(this.resources.getDrawable(R.drawable.maps_watermark_light));
        RelativeLayout.LayoutParams watermarkParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        watermarkParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        watermarkParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The same resource-defined margin, converted to pixels, is applied on all four sides.
        int margin = this.resources.getDimensionPixelSize(R.dimen.maps_watermark_margin);
        watermarkParams.setMargins(margin, margin, margin, margin);
        this.watermark.setLayoutParams(watermarkParams);
        // The tag lets other code locate the watermark with findViewWithTag.
        this.watermark.setTag("GoogleWatermark");
        this.layout.addView(this.watermark);
        // When g.f.d holds for the context, the report label stays in the layout but is hidden.
        if (com.google.android.m4b.maps.g.f.d(this.context)) {
            this.reportButton.setVisibility(View.GONE);
        }
    }

    private TextView createLabel() {
        TextView textView = new TextView(this.context);
        textView.setClickable(true);
        textView.setBackgroundColor(-1862270977);
        textView.setTextColor(Color.BLACK);
        // setTextSize(float) takes scaled pixels, so the labels follow the user's font setting,
        // while the padding is in raw pixels.
        textView.setTextSize(10.0f);
        textView.setPadding(5, 0, 5, 0);
        return textView;
    }

    public final void setText(String text) {
        this.infoText.setText(text);
        // Text must be non-null because isEmpty is called on it. An empty string hides only this
        // label and leaves the layout's own visibility unchanged.
        this.infoText.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public final View getView() {
        return this.layout;
    }

    public final TextView getReportButton() {
        return this.reportButton;
    }

    public final void setVisible(boolean visible) {
        this.layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
