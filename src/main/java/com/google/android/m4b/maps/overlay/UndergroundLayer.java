/*
 * Renders indoor building levels as a tile overlay, adding drop shadows, an underground stencil
 * and a dimming fade when the active level lies below ground. Once attach is called it listens to
 * the indoor manager, the level group cache and the indoor data source; their callbacks mark the
 * draw list dirty, update dimming and interrupt pending fetches. Each frame, prepare passes the
 * focused and visible levels to the indoor manager and groups tiles by level key. buildDrawList
 * turns the current features into draw items, and advanceAnimations retires finished transition
 * features.
 */
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.Camera;
import com.google.android.m4b.maps.camera.PrefetchLimit;
import com.google.android.m4b.maps.clock.Clock;
import com.google.android.m4b.maps.collect.ImmutableLists;
import com.google.android.m4b.maps.collect.ImmutableSets;
import com.google.android.m4b.maps.collect.MapFactory;
import com.google.android.m4b.maps.collect.Transforms;
import com.google.android.m4b.maps.config.MapConfig;
import com.google.android.m4b.maps.layer.Renderable;
import com.google.android.m4b.maps.feature.FeatureId;
import com.google.android.m4b.maps.feature.LevelRef;
import com.google.android.m4b.maps.indoor.IndoorDataSource;
import com.google.android.m4b.maps.indoor.IndoorManager;
import com.google.android.m4b.maps.indoor.LevelFeature;
import com.google.android.m4b.maps.indoor.LevelGroup;
import com.google.android.m4b.maps.indoor.LevelGroupCache;
import com.google.android.m4b.maps.mapdata.Building;
import com.google.android.m4b.maps.mapdata.IndoorAttribute;
import com.google.android.m4b.maps.mapdata.Level;
import com.google.android.m4b.maps.mapdata.MapPoint;
import com.google.android.m4b.maps.mapdata.MapTile;
import com.google.android.m4b.maps.mapdata.RenderGroup;
import com.google.android.m4b.maps.mapdata.RenderGroupSet;
import com.google.android.m4b.maps.mapdata.TileCoords;
import com.google.android.m4b.maps.mapdata.TileOptions;
import com.google.android.m4b.maps.mapdata.TileRegion;
import com.google.android.m4b.maps.mapdata.TileType;
import com.google.android.m4b.maps.render.GlColor;
import com.google.android.m4b.maps.texture.RenderContext;
import com.google.android.m4b.maps.request.RequestDispatcher;
import com.google.android.m4b.maps.scene.CompositeKey;
import com.google.android.m4b.maps.scene.TileKey;
import com.google.android.m4b.maps.tile.IndoorTileLoader;
import com.google.android.m4b.maps.tile.LoaderFactory;
import com.google.android.m4b.maps.tile.TileLoader;
import com.google.android.m4b.maps.tile.TileSource;
import com.google.android.m4b.maps.tilestore.TileStore;
import com.google.android.m4b.maps.venue.LevelInfo;
import com.google.android.m4b.maps.venue.LevelPlan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

public final class UndergroundLayer extends TileOverlay implements IndoorDataSource.Listener,
		LevelGroupCache.Listener, IndoorManager.Listener, OverlayHost {
	/**
	 * Set by every listener callback and by advanceAnimations when a feature retires;
	 * buildDrawList rebuilds only while this is true and clears it first.
	 */
	private volatile boolean dirty = true;
	private final List<Overlay> overlays;
	/**
	 * Features animating a level transition, guarded by their own monitor because onLevelPlan,
	 * advanceAnimations and buildDrawList all touch the set.
	 */
	private final Set<LevelFeature> activeFeatures = new HashSet();
	private IndoorTileLoader renderSource;

	private final IndoorManager featureManager;
	private final LevelGroupCache viewManager;

	/**
	 * Mask for the color draw items: it reports every level of the active building, changes no
	 * stencil state and compares equal to anything.
	 */
	private final FeatureMask noStencil = new FeatureMask() {
		@Override
		public Set<FeatureId> getFeatures() {
			return UndergroundLayer.this.visibleSet;
		}

		@Override
		public int compareTo(Object another) {
			return 0;
		}

		@Override
		public void begin(RenderContext context, Camera viewpoint, RenderPass state,
				MapPoint pixel) {
			// No Op
		}

		@Override
		public void end(RenderContext context, RenderPass state) {
			// No Op
		}
	};

	/**
	 * Replaced as a whole rather than mutated, so readers of the volatile field see a complete
	 * set.
	 */
	private volatile Set<FeatureId> visibleSet = ImmutableSets.empty();

	/**
	 * Render groups per level key, cleared at the start of each prepare and filled only when the
	 * zoom exceeds 17; collectGroups copies them out.
	 */
	private final Map<TileKey, RenderGroupSet> tileGroups =
			MapFactory.newHashMap();
	/**
	 * Caches one composite key per level during prepare, so every renderable of a level shares the
	 * same key object.
	 */
	private final Map<FeatureId.LevelId, TileKey> tileKeyMap =
			MapFactory.newHashMap();

	protected UndergroundLayer(RequestDispatcher queue, LoaderFactory loader, int zoomLevel,
			int tileSize, int gridSize, Overlay.Layer layerType, int userId,
			IndoorManager featureManager, MapConfig options) {
		super(TileType.INDOOR, queue, new TileLoaderFactory(loader,
				zoomLevel, featureManager), zoomLevel, tileSize, 4,
				layerType, 256, 256,
				false, true, false, true, true,
				false, options);
		this.overlays = new ArrayList();
		this.featureManager = featureManager;
		this.viewManager = new LevelGroupCache();
		this.nightDimmer = new FadeAnimation(
				Overlay.Layer.NIGHT_DIMMER, 300);
		this.nightDimmer.setColor(0x80505050);
	}

	/**
	 * Must be paired with detach, which removes the same three listeners.
	 */
	public void attach() {
		this.featureManager.addListener(this);
		this.viewManager.addListener(this);
		this.featureManager.getDataSource().addListener(this);
	}

	public void detach() {
		this.featureManager.removeListener(this);
		this.viewManager.removeListener(this);
		this.featureManager.getDataSource().removeListener(this);
	}

	@Override
	public boolean prepare(Camera viewpoint, RenderContext context) {
		if (renderSource != null) {
			// Above zoom 17 the loader picks the focused level; at or below 17 the focus is
			// cleared.
			FeatureId.LevelId featureId = (viewpoint.getZoom() > 17.0f) ? renderSource
					.getFocusedLevel(viewpoint)
					: null;
			this.featureManager.setFocusedLevel(featureId);
		}
		if (renderSource != null) {
			// Between zoom 14.9 and 17, levels are still shown and prefetched but none is focused;
			// at 14.9 or below, the visible-level set is cleared.
			if (viewpoint.getZoom() > 14.9f) {
				Set<FeatureId.LevelId> selectedFeatures = renderSource
						.getVisibleLevels(viewpoint);

				this.featureManager.setVisibleLevels(selectedFeatures);
				for (TileCoords tile : renderSource.getPrefetchTiles(viewpoint)) {
					this.viewManager.prefetch(tile);
				}
			} else {
				this.featureManager.setVisibleLevels((Set) null);
			}
		}
		// Cleared before the zoom check, so no groups from an earlier frame survive when the base
		// prepare is skipped.
		tileGroups.clear();
		boolean prepared;
		if (viewpoint.getZoom() > 14.9f) {
			prepared = super.prepare(viewpoint, context);

			// Cleared again after the base prepare, so the groups reflect only this frame's
			// renderables.
			tileGroups.clear();
			tileKeyMap.clear();

			if (viewpoint.getZoom() > 17.0f) {
				for (Renderable renderable : getRenderables()) {
					IndoorAttribute alt =
							(IndoorAttribute) renderable.getTile()
							.getAttribute(MapTile.Attribute.INDOOR);
					FeatureId.LevelId featureId = alt.getLevelId();
					TileKey tileKey = tileKeyMap.get(featureId);
					if (tileKey == null) {
						tileKey = keyFor(featureId);
						tileKeyMap.put(featureId, tileKey);
					}

					LevelGroup viewGroup = viewManager.getGroup(renderable
							.getTile());
					// Tiles whose level group is missing or is the shared EMPTY marker add
					// nothing; the first group for a key creates the set, and later groups join
					// it.
					if (viewGroup == null
							|| viewGroup == LevelGroupCache.EMPTY) {
						continue;
					}
					RenderGroupSet group = tileGroups.get(tileKey);
					if (group == null) {
						tileGroups.put(tileKey,
								new RenderGroupSet(new RenderGroup[]{viewGroup}));
					} else {
						group.add(viewGroup);
					}
				}
			}
		} else {
			// Below the tile zoom nothing needs loading, so the layer reports itself ready.
			prepared = true;
		}

		return prepared;
	}

	@Override
	protected Set<TileCoords> selectTiles(Camera viewpoint) {
		// Until an indoor loader is set, no tiles are requested.
		return (renderSource == null) ? ImmutableSets.empty()
				: renderSource.getTiles(viewpoint);
	}

	@Override
	public boolean fillOverlays(List<DrawItem> overlays) {
		return buildDrawList(overlays);
	}

	@Override
	public OverlayHost asOverlayHost() {
		return this;
	}

	private boolean buildDrawList(List<DrawItem> overlays) {
		// Returning false leaves the caller's previous list untouched; otherwise the list is
		// cleared and rebuilt from scratch.
		if (!dirty) {
			return false;
		}

		dirty = false;
		overlays.clear();
		if (nightDimmer.isVisible()) {
			// The mask item comes first, and draw routes it to the night dimmer.
			overlays.add(createDrawItem(DrawItem.Kind.UNDERGROUND_MODE_MASK));
		}

		Set<FeatureId.LevelId> outerTiles = new HashSet();
		Set<FeatureId.LevelId> innerTiles = new HashSet();
		Set<LevelFeature> allFeatures = new HashSet();
		// Union of managed features and transition features; the hash set drops any feature
		// present in both, and activeFeatures is copied under its lock.
		allFeatures.addAll(featureManager.getFeatures());
		synchronized (activeFeatures) {
			allFeatures.addAll(activeFeatures);
		}
		for (LevelFeature feature : allFeatures) {
			// Animating features get the animated item; the others are split by the sign of their
			// elevation, so elevation 0 counts as elevated.
			overlays.add(feature.isAnimating() ? createDrawItem(
					DrawItem.Kind.ANIMATED_ELEVATED_COLOR, feature) :
					(feature.getElevation() < 0)
					? createDrawItem(DrawItem.Kind.UNDERGROUND_COLOR,
							ImmutableLists.of(feature),
							ImmutableLists.of(noStencil))
							: createDrawItem(DrawItem.Kind.ELEVATED_COLOR,
									ImmutableLists.of(feature),
									ImmutableLists.of(noStencil)));
			// Only settled features cast shadows: a level at elevation 2 joins the outer shadow
			// mask, one at -1 gets an inner shadow and joins the underground stencil, and one at 0
			// gets neither.
			if ((feature.getElevation() > 0) && !feature.isAnimating()) {
				outerTiles.addAll(feature.getLevelIds());
			} else if ((feature.getElevation() < 0) && !feature.isAnimating()) {
				innerTiles.addAll(feature.getLevelIds());
				overlays.add(createDrawItem(DrawItem.Kind.DROP_SHADOWS_INNER,
						feature));
			}
		}

		// A single outer-shadow item and a single stencil item cover all collected levels, and
		// each is left out when no level qualifies.
		if (!outerTiles.isEmpty()) {
			overlays.add(createDrawItem(DrawItem.Kind.DROP_SHADOWS_OUTER,
					new StencilMask(outerTiles)));
		}

		if (!innerTiles.isEmpty()) {
			overlays.add(createDrawItem(DrawItem.Kind.UNDERGROUND_STENCIL,
					new StencilMask(innerTiles)));
		}

		return true;
	}

	@Override
	public void draw(RenderContext context, Camera viewpoint, RenderPass state) {
		// The mask item draws only the dimmer; every other item draws tiles, and only above zoom
		// 14.9, matching where prepare ran the base pass.
		if (state.getDrawItem().getKind() == DrawItem.Kind.UNDERGROUND_MODE_MASK) {
			if (nightDimmer.isVisible()) {
				nightDimmer.draw(context, viewpoint, state);
			}
		} else if (viewpoint.getZoom() > 14.9f) {
			super.draw(context, viewpoint, state);
		} else {
			drawSkipped = true;
		}
	}

	/**
	 * Clean up after rendering.
	 */
	@Override
	public void cleanUp(RenderContext context) {
		super.cleanUp(context);

		// Clears the focus and visible levels that prepare set, so none stay set once rendering is
		// done.
		this.featureManager.setFocusedLevel((FeatureId.LevelId) null);
		this.featureManager.setVisibleLevels((Set) null);
	}

	/**
	 * Interrupt any pending tile fetches.
	 */
	private void cancelPending() {
		// Fields are read into locals once, so a concurrent reassignment cannot slip in between
		// the null check and the call.
		IndoorTileLoader source = renderSource;
		if (source != null) {
			source.interrupt();

			TileRequester tileRequester = this.tileRequester;
			if (tileRequester != null) {
				tileRequester.interrupt(true, false);
			}
		}
	}

	private final FadeAnimation nightDimmer;

	private void updateDimming() {
		Building building = featureManager
				.getActiveBuilding();
		LevelInfo indoorFloor = building == null ? null
				: featureManager.getActiveLevel(building);
		// Fades in only when the active level's number is negative; having no building or no
		// active level fades out.
		nightDimmer
		.setFadingIn((indoorFloor != null) && (indoorFloor.getId().getNumber() < 0));
	}

	@Override
	public void onBuildingChanged(IndoorManager indoorBuildingManager) {
		dirty = true;

		updateDimming();

		Building building = indoorBuildingManager
				.getActiveBuilding();
		// visibleSet becomes the ids of every level in the active building, or empty when there is
		// none; this is what the no-op mask reports.
		if (building == null) {
			visibleSet = ImmutableSets.empty();
		} else {
			visibleSet = ImmutableSets.copyOf(Transforms.transform(
					building.getLevels(), Level.Functions.TO_ID));
		}

		cancelPending();
	}

	@Override
	public void onLevelPlan(LevelPlan plan) {
		dirty = true;

		updateDimming();

		if (renderSource != null) {
			LevelRef oldBuilding = featureManager
					.getCurrentLevel(plan.getTarget());
			LevelRef newBuilding = featureManager
					.getTargetLevel(plan.getTarget());

			// A transition starts only when both the current and target levels are known and no
			// transition between them is already running.
			if ((oldBuilding != null) && (newBuilding != null)
					&& !featureManager.hasTransition(newBuilding,
							oldBuilding)) {

				// Cancel any previously queued requests.
				renderSource.cancelQueued();
				featureManager.beginTransition(newBuilding,
						oldBuilding);

				LevelFeature oldFeature =
						featureManager.createFeature(oldBuilding.getId(), true,
								true, true);
				LevelFeature newFeature =
						featureManager.createFeature(newBuilding.getId(), true,
								true, false);
				// Any existing transition features are stopped and replaced by exactly these two,
				// and animate gets different values depending on which level sits higher.
				if ((oldFeature != null) && (newFeature != null)) {
					synchronized (activeFeatures) {
						for (LevelFeature feature : activeFeatures) {
							feature.cancelAnimation();
						}
						if (oldFeature.getElevation() > newFeature
								.getElevation()) {
							oldFeature.animate(5);
							newFeature.animate(24);
						} else {
							oldFeature.animate(20);
							newFeature.animate(10);
						}
						activeFeatures.clear();
						activeFeatures.add(oldFeature);
						activeFeatures.add(newFeature);
					}

					// Request tiles for new building.
					renderSource.requestLevel(plan.getTarget(),
							newBuilding);
				}
			}
		}

		// Interrupts pending fetches whether or not a transition started.
		cancelPending();
	}

	@Override
	public void onDataChanged() {
		dirty = true;
	}

	@Override
	protected void setTileLoader(TileLoader loader) {
		// The cast throws ClassCastException for any loader that is not an IndoorTileLoader;
		// prepare, selectTiles and the callbacks use this typed reference.
		renderSource = (IndoorTileLoader) loader;
		super.setTileLoader(loader);
	}

	/**
	 * Tags the renderables of the current levels with their key and the given bin.
	 */
	@Override
	public int assignRenderables(TileRegion queryType, RenderBin plan,
			Set<FeatureId> selectedFeatures) {
		IndoorManager featureManager = this.featureManager;
		List<LevelPlan> plans = featureManager.getPlans();
		// Level ids of every plan that resolves to a level; plans with no level are skipped.
		Set candidates = new HashSet();
		for (LevelPlan candidate : plans) {
			LevelInfo indoorFloor = featureManager.getLevel(candidate);
			if (indoorFloor != null) {
				candidates.add(indoorFloor.getId());
			}
		}
		for (Renderable renderable : getRenderables()) {
			if (renderable == null) {
				continue;
			}
			IndoorAttribute indexElement = (IndoorAttribute) renderable.getTile()
					.getAttribute(MapTile.Attribute.INDOOR);
			FeatureId.LevelId featureId = indexElement.getLevelId();
			// A null region matches every tile; otherwise the tile's coordinates must fall inside
			// it. The method returns 0 in every case.
			if (candidates.contains(featureId)
					&& ((queryType == null) || queryType
							.contains(renderable.getTile().getCoords()))) {
				renderable.setKey(keyFor(featureId));
				renderable.setBin(plan);
			}
		}
		return 0;
	}

	@Override
	public void collectGroups(Set<TileKey> tileKeys,
			Map<TileKey, RenderGroup> renderMap) {
		// Keys cover every displayed level, while groups exist only for levels prepared above zoom
		// 17.
		for (LevelInfo level : featureManager.getDisplayedLevels()) {
			tileKeys.add(keyFor(level.getLevelId()));
		}
		renderMap.putAll(tileGroups);
	}

	private TileKey keyFor(FeatureId.LevelId id) {
		TileKey overlayKey = this.overlayKey;
		// Builds a new composite of the overlay key and the level on each call; prepare caches
		// these per level in tileKeyMap.
		return new CompositeKey<>(overlayKey, id,
				true);
	}

	/**
	 * Tells us if we should be redrawn, and advances the underground mode
	 * animation.
	 */
	@Override
	public int advanceAnimations(Camera viewpoint) {
		int result = 0;
		// Returns 2 while the dimmer is still moving or while any transition feature remains at
		// the start of the loop; otherwise it returns 0.
		if (nightDimmer.advance()) {
			result = 2;
		}

		// Drop features that are no longer active.
		synchronized (activeFeatures) {
			if (!activeFeatures.isEmpty()) {

				for (Iterator<LevelFeature> iterator = activeFeatures
						.iterator(); iterator.hasNext();) {
					// Retiring a feature marks the draw list dirty, so its items disappear on the
					// next build.
					if (!iterator.next().isActive()) {
						iterator.remove();
						dirty = true;
					}
					result = 2;
				}

				// Runs once per transition: only when the set was non-empty on entry and this pass
				// emptied it.
				if (activeFeatures.isEmpty()) {
					renderSource.cancelQueued();

					this.featureManager.endTransition();

					cancelPending();
				}
			}
			return result;
		}
	}

	@Override
	public PrefetchLimit getPrefetchLimit() {
		return null;
	}

	@Override
	public void onReset() {
		cancelPending();
	}

	@Override
	public void onInvalidated() {
		cancelPending();
	}

	/**
	 * Mask over a fixed set of levels.
	 */
	static final class StencilMask implements FeatureMask {
		private final Set<? extends FeatureId> mask;

		public StencilMask(Set<FeatureId.LevelId> mask) {
			// Keep an immutable copy of the set.
			this.mask = ImmutableSets.copyOf(mask);
		}

		@Override
		public Set<? extends FeatureId> getFeatures() {
			return mask;
		}

		/**
		 * Pushes the stencil state and writes the top stencil bit wherever the
		 * masked levels are drawn.
		 */
		@Override
		public void begin(RenderContext context, Camera viewpoint, RenderPass state,
				MapPoint pixel) {
			GL10 gl = context.getGl();
			if (state.getDrawItem().getKind() == DrawItem.Kind.UNDERGROUND_STENCIL) {
				context.pushStencil();
				gl.glStencilOp(GL10.GL_REPLACE, GL10.GL_REPLACE,
						GL10.GL_REPLACE);
				// GL_ALWAYS with reference 0xff and write mask 0x80 sets only bit 0x80 on each
				// pixel drawn, leaving the lower seven bits alone.
				gl.glStencilFunc(GL10.GL_ALWAYS, 0xff, 0x80);
				gl.glStencilMask(0x80);
				gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
						GL10.GL_REPLACE);
				GlColor.apply(gl, 0xff606060);
			}
		}

		/**
		 * Pops the stencil buffer value.
		 */
		@Override
		public void end(RenderContext context, RenderPass state) {
			// Pops only for the same item kind that pushed in begin, keeping the stencil stack
			// balanced.
			if (state.getDrawItem().getKind() == DrawItem.Kind.UNDERGROUND_STENCIL) {
				context.popStencil();
			}
		}

		@Override
		public int compareTo(Object another) {
			return 0; // No Op
		}
	}

	static final class TileLoaderFactory implements LoaderFactory {

		private final LoaderFactory delegate;
		private final int zoomLevel;
		private final IndoorManager featureFactory;
		private TileStore renderCache;
		private IndoorDataSource sourceCache;

		public TileLoaderFactory(LoaderFactory delegate,
				int zoomLevel, IndoorManager featureFactory) {
			this.delegate = delegate;
			this.zoomLevel = zoomLevel;
			this.featureFactory = featureFactory;
		}

		@Override
		public TileLoader createLoader(TileType tileId,
				int zoomLevel, boolean allowReuse, TileOptions markerFactory,
				MapConfig options) {
			TileLoader sourceLoader = delegate.createLoader(
					tileId, zoomLevel, allowReuse, markerFactory,
					options);
			// The tile store singleton and the data source are fetched on first use and shared by
			// every loader this factory creates.
			if (renderCache == null) {
				renderCache = TileStore.getInstance();
			}
			if (sourceCache == null) {
				sourceCache = featureFactory.getDataSource();
			}
			// The indoor loader gets the zoom given at construction, while the zoomLevel argument
			// goes only to the wrapped loader.
			return new IndoorTileLoader(sourceLoader,
					sourceCache, renderCache,
					this.zoomLevel, featureFactory);
		}

		@Override
		public TileSource createSource(TileType tileId,
				boolean allowReuse, TileOptions markerFactory,
				MapConfig options) {
			// Sources are built directly and do not go through the delegate factory.
			return new TileSource(tileId,
					markerFactory, options);
		}
	}

	static final class FadeAnimation extends ColorOverlay {

		private int fadeColor;
		private boolean fadingIn;
		/**
		 * Runs from 0, where the color's alpha is zero, to 1, where it is full; fadingIn sets the
		 * direction.
		 */
		private float progress;
		private long startTime;

		private final int durationMs;

		public FadeAnimation(Overlay.Layer layerType,
				int durationMs) {
			super(layerType);
			this.durationMs = 300;
		}

		@Override
		public void setColor(int color) {
			this.fadeColor = color;
		}

		public synchronized void setFadingIn(boolean fadingIn) {
			Clock.getInstance();
			long now = Clock.now();
			if (fadingIn != this.fadingIn) {
				this.fadingIn = fadingIn;
				// Backdates the start so the new direction resumes from the current level:
				// switching to fade-in at progress 0.25 over 300 ms gives an elapsed time of 75
				// ms.
				long elapsed = (int) ((this.fadingIn ? progress
								: (1.0f - progress)) * durationMs);
				startTime = now - elapsed;
				progress = computeProgress(startTime,
						startTime, durationMs, this.fadingIn);
			}
		}

		public synchronized boolean isVisible() {
			// Counts as visible while any dimming remains or while a fade-in is under way, even at
			// progress 0.
			return progress > 0.0f || fadingIn;
		}

		public synchronized boolean advance() {
			Clock.getInstance();
			long now = Clock.now();
			float newProgress = computeProgress(startTime,
					now, durationMs, fadingIn);
			// Updates only until the end of the current direction is reached; the call that
			// reaches the end still returns true, and later calls return false.
			if ((fadingIn && progress < 1.0f)
					|| (!fadingIn && progress > 0.0f)) {
				progress = newProgress;
				// Example: a fade color with alpha 0x80 at progress 0.5 gives alpha 64, with the
				// RGB bits kept.
				int currentAlpha =
						(int) (progress * (fadeColor >> 24 & 0xff));
				int newColor = currentAlpha << 24
						| (fadeColor & 0xffffff);
				super.setColor(newColor);
				return true;
			}
			return false;
		}

		private static float computeProgress(long startTime,
				long now, int durationMs, boolean fadingIn) {
			// Clamps the elapsed fraction of the duration to the range 0 to 1 and flips it when
			// fading out: 450 ms into a 300 ms fade-in gives 1, and 75 ms into a fade-out gives
			// 0.75.
			float progress = Math.min(1.0f,
					Math.max(0.0f,
							(float) (now - startTime)
							/ durationMs));
			return fadingIn ? progress : 1.0f - progress;
		}
	}
}
