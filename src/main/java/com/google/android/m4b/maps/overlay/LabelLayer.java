/*
 * Draws the labels of a label set in a single render pass, keeping only important labels, only
 * other labels, or all of them, depending on the mode. Each draw rebuilds the list of drawn labels
 * under the object's lock. collectLabels later hit-tests that same list, so picking only sees the
 * labels from the most recent draw.
 */
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.layer.TileBuffer;
import com.google.android.m4b.maps.mapdata.MapPoint;
import com.google.android.m4b.maps.texture.RenderContext;
import com.google.android.m4b.maps.scene.LabelSet;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the labels of a label set, filtered by importance.
 */
public final class LabelLayer extends PickableOverlay {
	/**
	 * 1 keeps only important labels and 2 keeps only non-important ones; any other value keeps all
	 * of them.
	 */
	private final int labelMode;
	private final ArrayList<TileBuffer> visibleLabels;
	private LabelSet labelSet;

	public LabelLayer(int labelMode, BubbleOverlay bubble) {
		super(bubble);
		this.labelMode = labelMode;
		this.visibleLabels = new ArrayList();
	}

	public void setLabelSet(LabelSet labelSet) {
		this.labelSet = labelSet;
	}

	@Override
	public Overlay.Layer getLayerType() {
		return labelMode == 1
				? Overlay.Layer.IMPORTANT_LABELS
						: Overlay.Layer.LABELS;
	}

	@Override
	public boolean prepare(Camera viewpoint, RenderContext context) {
		return true;
	}

	@Override
	public void draw(RenderContext context, Camera viewpoint, RenderPass state) {
		if (labelSet == null || (state.getPassIndex() > 0)
				|| (state.getRenderMode() == RenderMode.NONE)
				|| (state.getRenderMode() == RenderMode.RASTER_ONLY)) {
			return;
		}

		context.enableTextures();
		// GL_ONE as the source factor blends textures whose color is already multiplied by alpha.
		context.getGl().glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		context.getGl().glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
				GL10.GL_MODULATE);

		synchronized (this) {
			visibleLabels.clear();
			for (LabelSet.Cursor it = labelSet.labels(); it.hasNext();) {
				TileBuffer tf = it.nextLabel();
				if ((labelMode == 1) && !tf.isImportant()) {
					continue;
				}
				if ((labelMode == 2) && tf.isImportant()) {
					continue;
				}
				visibleLabels.add(tf);
			}

			for (int i = 0; i < visibleLabels.size(); i++) {
				TileBuffer t = visibleLabels.get(i);
				// Each label's GL state changes are isolated, so one label cannot leak state into
				// the next.
				context.pushState();
				t.draw(context, viewpoint, state);
				context.popState();
			}
		}
	}

	@Override
	public synchronized void collectLabels(List<Candidate> candidates,
			float scale, float quality, MapPoint anchor, Camera viewpoint,
			int scaleMask) {
		for (TileBuffer tf : visibleLabels) {
			if (!(tf instanceof PickableLabel)) {
				continue;
			}

			PickableLabel labels = (PickableLabel) tf;
			int status = labels.hitTest(scale, quality, viewpoint);
			// Example: with scaleMask 4, a label scoring 3 becomes a candidate and one scoring 4
			// does not.
			if (status < scaleMask) {
				candidates.add(new Candidate(labels, this, status));
			}
		}
	}
}
