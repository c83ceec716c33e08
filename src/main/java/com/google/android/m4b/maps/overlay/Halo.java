/*
 * Draws a filled disc with an outlined ring around a map point, with a radius taken from the zoom
 * value and the point's units per meter. The constructor and updateAnchor recompute that radius
 * and the tile set the halo covers, and draw skips the halo when that tile set falls outside the
 * viewport. Both shapes come from static buffers shared by every instance and are sized through
 * the model-view matrix.
 */
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.feature.FeatureId;
import com.google.android.m4b.maps.indoor.IndoorManager;
import com.google.android.m4b.maps.indoor.LevelFeature;
import com.google.android.m4b.maps.mapdata.MapPoint;
import com.google.android.m4b.maps.mapdata.TileSet;
import com.google.android.m4b.maps.render.GlColor;
import com.google.android.m4b.maps.texture.RenderContext;
import com.google.android.m4b.maps.render.Shapes;
import com.google.android.m4b.maps.vertex.IndexBuffer;
import com.google.android.m4b.maps.vertex.VertexBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renderable halo around a map point.
 */
public final class Halo extends Overlay {
	/**
	 * Tiles around the anchor that the halo can touch; updateRadius rebuilds it only when an
	 * anchor is present.
	 */
	private TileSet tileSet;

	/* Ring outline. */
	private static VertexBuffer ringVertices;
	private static IndexBuffer ringIndices;

	/* Filled disc. */
	private static VertexBuffer haloVertices;
	private static IndexBuffer haloIndices;

	static {
		// Built once when the class loads; the disc buffers hold one more vertex and two more
		// indices than the ring buffers.
		ringVertices = new VertexBuffer(100);
		ringIndices = new IndexBuffer(100);

		Shapes.buildCircle(ringVertices, ringIndices);

		haloVertices = new VertexBuffer(101);
		haloIndices = new IndexBuffer(102);

		Shapes.buildDisc(haloVertices, haloIndices);
	}

	private float pixelRadius;
	private MapPoint anchor;
	private int zoom;
	private FeatureId.LevelId featureId;
	private int fillColor;
	private int strokeColor;
	private float lineWidth;
	private String label;

	/**
	 * The radius is computed here from the given point and zoom; both colors stay 0 until
	 * setFillColor and setStrokeColor are called.
	 */
	public Halo(MapPoint point, int width, int height, int z, FeatureId.LevelId featureId, String label) {
		this.anchor = point;
		this.zoom = z;
		updateRadius();
		this.fillColor = 0;
		this.strokeColor = 0;
		this.lineWidth = 1.0f;
		this.featureId = featureId;
		this.label = label;
	}

	@Override
	public Overlay.Layer getLayerType() {
		return Overlay.Layer.UNUSED;
	}

	@Override
	public boolean prepare(Camera viewpoint, RenderContext context) {
		return true;
	}

	@Override
	public void draw(RenderContext context, Camera viewpoint, RenderPass state) {
		// Only the first pass draws; every early return comes before glPushMatrix, so the matrix
		// stack stays balanced.
		if (state.getPassIndex() > 0) {
			return;
		}

		if (anchor == null || pixelRadius == 0 || !viewpoint.getViewport().getBounds().intersects(tileSet)) {
			return;
		}

		GL10 gl = context.getGl();
		gl.glPushMatrix();

		if (featureId != null) {
			LevelFeature feature = IndoorManager.getInstance().getFeature(featureId);
			if (feature != null) {
				// Writes the level altitude into the anchor object itself, so any other holder of
				// that point sees the change.
				anchor.setAltitude((int) feature.getAltitudeAt(viewpoint, anchor));
			}
		}

		float scale = viewpoint.getScale();
		AnchorTransform.apply(context, viewpoint, anchor, scale);

		// Example: a radius of 8 at camera scale 2 scales the unit shapes by 4.
		float size = pixelRadius / scale;
		GL10 scaledGl = context.getGl();
		scaledGl.glScalef(size, size, size);

		scaledGl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		haloVertices.bind(context);
		GlColor.apply(scaledGl, fillColor);
		haloIndices.draw(context, GL10.GL_TRIANGLE_FAN);

		ringVertices.bind(context);
		GlColor.apply(scaledGl, strokeColor);
		scaledGl.glLineWidth(lineWidth);
		ringIndices.draw(context, GL10.GL_LINE_LOOP);

		gl.glPopMatrix();
	}

	public void updateAnchor(MapPoint point, int level) {
		// Compares the point by reference, so a different object with equal coordinates still
		// triggers a recompute.
		if (point != anchor || zoom != level) {
			this.anchor = point;
			this.zoom = level;

			updateRadius();
		}
	}

	public void setFillColor(int color) {
		this.fillColor = color;
	}

	public void setStrokeColor(int color) {
		this.strokeColor = color;
	}

	public void setLineWidth(float width) {
		this.lineWidth = width;
	}

	private void updateRadius() {
		// Integer halving: zoom 5 gives z = 2 and a radius of twice the anchor's units per meter;
		// zoom 0 or 1 gives 0, and draw then skips the halo.
		int z = zoom / 2;
		this.pixelRadius = ((anchor != null) && (z != 0)) ? (z * (float) anchor.getUnitsPerMeter()) : 0;
		if (anchor != null) {
			// Truncation plus one rounds up, so a radius of 3.6 passes 4.
			tileSet = TileSet.around(anchor, (int) pixelRadius + 1);
		}
	}

}
