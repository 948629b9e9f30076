/*
 * Title-menu activity for an AndEngine game: it builds a 720x480 landscape engine, loads every
 * menu image into one shared texture, and lays them out as a scene with four touchable buttons.
 * BaseGameActivity drives the callbacks in its own order: onLoadEngine, then onSetContentView,
 * onLoadResources, onLoadScene and onLoadComplete. onSetContentView hands mEngine to the render
 * surface, so the engine must already exist. A touch-down on a button starts another activity and
 * vibrates, which works because onLoadComplete enables the vibrator first.
 */
package imue.WhoisNewBear;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.admob.android.ads.AdManager;
import com.admob.android.ads.AdView;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * The activity registers itself as the scene's area-touch listener, so every touch on a registered
 * sprite arrives in onAreaTouched.
 */
public class main extends BaseGameActivity implements Scene.IOnAreaTouchListener {
	/**
	 * RatioResolutionPolicy keeps this 3:2 camera aspect on any screen; sprite coordinates below
	 * are in these units.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;


	/**
	 * When true, the ad view is pinned top-right; when false it gets no alignment rules, and
	 * RelativeLayout then places it at the top-left.
	 */
	protected boolean showInCenter = true;
	private Scene scene;
	private Camera mCamera;

	private TextureRegion titlet;
	private TextureRegion bgimgt;
	private TextureRegion beart;
	private TextureRegion easyt;
	private TextureRegion hardt;
	private TextureRegion rankt;
	private TextureRegion normalt;

	private Sprite mTitle;
	private Sprite mBgimg;
	private Sprite mEasy;
	private Sprite mNormal;
	private Sprite mHard;
	private Sprite mRank;
	private Sprite mBear;
	
	/**
	 * Replaces the base layout so the ad view can sit above the game surface. testMode and
	 * showInCenter are read here, so their setters only matter if called before this runs.
	 */
	@Override
	protected void onSetContentView() {
	    if (testMode) {
	        AdManager.setTestDevices( new String[] {
	                "078CE5CC030072BD45A137AD926D44FC"}
	        );                          
	    }
	    
		/** Root layout holding the render surface with the ad view on top **/
		RelativeLayout relativeLayout = new RelativeLayout(this);
	    // FrameLayout params are used because the root view is placed into the window's frame
	    // content area.
	    FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
	    
	    AdView adView = new AdView(this); 
	    adView.refreshDrawableState();
	    adView.setVisibility(AdView.VISIBLE);
	    adView.requestFreshAd();
	    adView.setRequestInterval(30); 
	    
	    mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);
	    RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
	    surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	    // Built from the surface params only to get a RelativeLayout instance; its width and
	    // height are then overridden with WRAP_CONTENT.
	    RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
    	if (showInCenter) {
    		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    	}
	    adViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;    		
	    adViewLayoutParams.width  = ViewGroup.LayoutParams.WRAP_CONTENT;
	    /** Add the views to the layout **/
	    relativeLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
	    // Added after the surface, so it is drawn on top of it.
	    relativeLayout.addView(adView, adViewLayoutParams);
	    /** Hook the layout through the AndEngine UI **/
	    this.setContentView(relativeLayout, relativeLayoutLayoutParams);
	}

	  protected boolean isShowInCenter() {
	    return showInCenter;
	}

	protected void setShowInCenter(boolean showInCenter) {
	    this.showInCenter = showInCenter;
	}

	protected boolean testMode = false;

	protected boolean isTestMode() {
	    return testMode;
	}

	protected void setTestMode(boolean testMode) {
	    this.testMode = testMode;
	}

	@Override
	public Engine onLoadEngine() {
		    // OpenFeint is initialized before the engine is created.
		    OpenFeintSettings settings = new OpenFeintSettings("Who is New Bear?","YOUR_PRODUCT_KEY","YOUR_PRODUCT_SECRET","YOUR_APP_ID");
        OpenFeint.initialize(this, settings, new OpenFeintDelegate(){});
		  
		
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument requests fullscreen; sound is enabled for the engine.
		EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsSound(true);
		// Touch events are processed on the update thread, so onAreaTouched runs there rather than
		// on the UI thread.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		TextureRegionFactory.setAssetBasePath("gfx/");
	
		// One 1024x1024 atlas holds every image: row y=0 the title, row y=64 the buttons at x=0,
		// 192, 384 and 586, row y=128 the background, with the bear at x=640. Each image must fit
		// its slot without overlapping the others.
		Texture texture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		this.titlet = TextureRegionFactory.createFromAsset(texture,	this, "title.png", 0, 0);
		this.bgimgt = TextureRegionFactory.createFromAsset(texture, this, "bgimg.png", 0, 128);
		this.beart = TextureRegionFactory.createFromAsset(texture, this, "bear.png", 640, 128);
		this.easyt = TextureRegionFactory.createFromAsset(texture, this, "easy.png", 0, 64);
		this.hardt = TextureRegionFactory.createFromAsset(texture, this, "hard.png", 192, 64);
		this.rankt = TextureRegionFactory.createFromAsset(texture, this, "rank.png", 384, 64);
		this.normalt = TextureRegionFactory.createFromAsset(texture, this, "normal.png", 586, 64);
		
		// The texture is loaded only after every region has been placed in it.
		mEngine.getTextureManager().loadTexture(texture);
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// The scene is given two layers; all sprites go into the first one.
		this.scene = new Scene(2);

			this.scene.setOnAreaTouchListener(this);

			ColorBackground bgcolor;
			
			
			// Orange background: red 1, green 110/255, blue 0, fully opaque.
			bgcolor = new ColorBackground(1f, 110 / 255f, 0f, 1);
			
			bgcolor.setColor(1, 110 / 255f, 0, 1);
			scene.setBackground(bgcolor);

			
			// Centred horizontally: 72 + 576 + 72 = 720.
			mTitle = new Sprite(72, 48, 576, 64, this.titlet);

			
			// Full width, bottom-aligned: 224 + 256 = 480.
			mBgimg = new Sprite(0, 224, CAMERA_WIDTH, 256, this.bgimgt);

			
			
			// The bear also ends at the bottom edge: 160 + 320 = 480.
			mBear = new Sprite(396, 160, 230, 320, this.beart);

			
			mEasy = new Sprite(100, 188, 192, 64, this.easyt);
			mNormal = new Sprite(136, 254, 256, 64, this.normalt);
			mHard = new Sprite(100, 320, 192, 64, this.hardt);
			mRank = new Sprite(165, 385, 192, 64, this.rankt);
			
			// Only these four sprites are touch areas.
			this.scene.registerTouchArea(mEasy);
			this.scene.registerTouchArea(mNormal);
			this.scene.registerTouchArea(mHard);
			this.scene.registerTouchArea(mRank);

			// Attach order is draw order, so the background goes first and the buttons are drawn
			// over it.
			this.scene.getFirstChild().attachChild(mBgimg);
			this.scene.getFirstChild().attachChild(mTitle);
			this.scene.getFirstChild().attachChild(mBear);
			this.scene.getFirstChild().attachChild(mEasy);
			this.scene.getFirstChild().attachChild(mNormal);
			this.scene.getFirstChild().attachChild(mHard);
			this.scene.getFirstChild().attachChild(mRank);
			
		return this.scene;
	}

	@Override
	public void onLoadComplete() 
	{
		// Enables the vibration used on each button press.
		mEngine.enableVibrator(this);
	}

		
	@Override 
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Only the down action is handled, so one tap starts one activity. Move and up events
		// return false.
		if(pSceneTouchEvent.isActionDown()) {
			if(pTouchArea == this.mEasy){
				startActivity(new Intent(main.this, easygame.class));
			}
			else if(pTouchArea == this.mNormal){
				startActivity(new Intent(main.this, normalgame.class));
			}
			else if(pTouchArea == this.mHard){
				startActivity(new Intent(main.this, hardgame.class));
			}
			else if(pTouchArea == this.mRank){
				startActivity(new Intent(main.this, wranking.class));
			}
			
			// Vibrates for 100 ms on any handled press, after the activity has been started.
			this.mEngine.vibrate(100);

			return true;
		}
		return false;
	}
	
}
