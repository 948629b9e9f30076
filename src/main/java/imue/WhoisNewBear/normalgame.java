/*
 * Runs one session of the bear-spotting mode as an AndEngine activity, with an AdMob banner laid
 * over the render surface. onLoadResources fills the texture atlases, fonts and sounds that
 * onLoadScene then uses to build Box2D walls, the first bear (head, body and two flowers held by
 * revolute joints) and a timer that fires every 0.02 s. While nextstage is 1 that timer runs the
 * UFO transition, which rebuilds every bear in shuffled order; it also runs the countdown through
 * countdownstate, deadline and timedout. Taps reach onAreaTouched, which calls correctbear or
 * wrongbear; these stop or restart the countdown and show a result panel, whose buttons either
 * start the next transition by raising bearcount or finish the activity. Touch handling is moved
 * onto the update thread, the same thread the timer runs on, so all of these share bearcount,
 * bearlife and the per-index sprite, body and state arrays.
 */
package imue.WhoisNewBear;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.admob.android.ads.AdManager;
import com.admob.android.ads.AdView;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

/**
 * Normal mode: stage n shows n bears, up to 25. The player must tap the bear added last before a 20 s
 * countdown runs out. There are two spare lives, shown as hint heads.
 */
public class normalgame extends BaseGameActivity implements Scene.IOnAreaTouchListener{
    private static final String LOG = null;
	/**
	 * Pixel size of the scene; the camera, the ratio resolution policy and the wall rectangles all
	 * use it, so the side walls sit at the left and right screen edges.
	 */
	private static final int CAMERA_WIDTH = 720;
  	private static final int CAMERA_HEIGHT = 480;

  	private Texture mFontTexture;
	/**
	 * 30-point bold font, used by the remaining-time text.
	 */
	private Font mFont;
	private Texture mFontTextureS;
	/**
	 * 27-point bold font, used by the stage and total point texts.
	 */
	private Font mFontS;
  	
  	private Camera mCamera;
  	
  	private TextureRegion bgimgt;
  	private TextureRegion bearheadt;
  	private TextureRegion bearbodyt;
  	/**
  	 * Twelve flower regions are loaded, but bear flowers and the legend draw only indices 0 to 4,
  	 * since flowersetting holds values 0 to 4.
  	 */
  	private TextureRegion flowert[]=new TextureRegion[12];
  	private TextureRegion ufot;
  	private TextureRegion ufolt;
  	private TextureRegion usingt;
  	private TextureRegion correct;
  	private TextureRegion wrong;
  	private TextureRegion restartt;
  	private TextureRegion nextt;
  	private TextureRegion homet;
  	private TextureRegion baloont;
  	/**
  	 * Digit images indexed by digit value, so num[7] draws a 7.
  	 */
  	private TextureRegion num[]=new TextureRegion[10];
  	private TextureRegion iam;
  	private TextureRegion imgst;
  	private TextureRegion imgnd;
  	private TextureRegion imgrd;
  	private TextureRegion imgth;
  	
  	private Scene scene;
  	private PhysicsWorld mPhysicsWorld;
	
	private ChangeableText turnpointText;
	private ChangeableText totalpointText;
  	
	private Sound mUfoSound;
	private Sound mFallSound;
	private Sound mOh;
	private Sound sCorrect,sWrong;
	
  	/**
  	 * Sprite and body arrays share one index per bear, 0 to 24; the bear at index bearcount-1 is
  	 * the one that counts as the right answer.
  	 */
  	private Sprite mBearhead[]=new Sprite[25];
  	private Sprite mBearbody[]=new Sprite[25];
  	private Sprite mBgimg;
  	/**
  	 * Second index 0 is the left flower (head x + 5) and 1 is the right flower (head x + 56).
  	 */
  	private Sprite mFlower[][]=new Sprite[25][2];
  	private Sprite mUfo;
  	private Sprite mUfol;
  	/**
  	 * One head per spare life; losing a life detaches mHint[bearlife-1] before bearlife drops, so
  	 * the right head at x 60 goes first.
  	 */
  	private Sprite mHint[]=new Sprite[2];
  	private Sprite mHome;
  	private Sprite mRestart;
  	private Sprite mNext;
  	private Sprite mCorrect;
  	private Sprite mWrong;
  	private Sprite mUsing;
  	/**
  	 * Legend of the five flower images that bears can wear, drawn under the mUsing label.
  	 */
  	private Sprite mUsingf[]=new Sprite[5];
  	/**
  	 * Per bear: slot 0 holds the ones-digit sprite and slot 1 the tens-digit sprite of its
  	 * balloon.
  	 */
  	private Sprite mNum[][]=new Sprite[25][3];
  	/**
  	 * Balloon parts per bear made by bearnumview; the timer detaches them together.
  	 */
  	private Sprite mIam[]=new Sprite[25];
  	private Sprite mImgnum[]=new Sprite[25];
  	private Sprite mBaloon[]=new Sprite[25];
  	
  	private Body Bearhead[]=new Body[25];
  	private Body Bearbody[]=new Body[25];
  	private Body Flower[][]=new Body[25][2];
  	
  	/**
  	 * Per bear index, the flower texture indices for its left and right flower. It is shuffled
  	 * once in onLoadScene and only read afterwards, so a bear index keeps the same flowers through
  	 * every stage rebuild.
  	 */
  	private int flowersetting[][]=new int[25][2];
	/**
	 * 1 while the UFO transition runs; the timer resets it to 0 on the last step.
	 */
	private int nextstage=0;
  	private int stage=0;
  	/**
  	 * Tick counter of the transition, 0 to 170, advanced one step per 0.02 s tick.
  	 */
  	private int nextstagecount=0;	
  	/**
  	 * UFO drop in 5-pixel steps; the UFO's y is ufop*5-128.
  	 */
  	private int ufop=0;
  	/**
  	 * Engine time in seconds, copied at the start of each tick. wrongbear and bearnumview read it
  	 * between ticks, so they see the time of the last tick.
  	 */
  	private float elapsedtotal;
  	
  	/**
  	 * Shared by every bear part: density 10, elasticity 0, friction 0.5.
  	 */
  	final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(10, 0.0f, 0.5f);
  	/**
  	 * One joint definition is reused for all joints. lowerAngle and upperAngle are set only after
  	 * bear 0's flower joints exist, so those two joints get Box2D's default zero limits, while
  	 * every later joint, flower joints included, keeps the ±15 degree limits.
  	 */
  	private RevoluteJointDef jd=new RevoluteJointDef();
  	
  	/**
  	 * Bears on screen, which is also the stage number; it rises by one when Next is tapped.
  	 */
  	private int bearcount=0;
  	/**
  	 * Spare lives, spent by timeouts and wrong taps; when it is 0, the next loss ends the game.
  	 */
  	private int bearlife=2;
  	private int bearnum[]=new int[3];
  	/**
  	 * Per bear: 0 means a wrong tap on it still costs a life, 1 is set by the tap before wrongbear
  	 * runs, and 2 means its balloon is shown. On the game-over path it stays 1, since no balloon
  	 * is made.
  	 */
  	private int wrongbearstate[]=new int [25];
  	/**
  	 * Engine time at which the bear's balloon appeared.
  	 */
  	private float wrongbeartime[]=new float [25];
	/**
	 * Running score; each correct stage adds that stage's pptime.
	 */
	private int totalpoint=0;
	private String mMyname;
	private String mScore[][]=new String[10][2];
  	private String mPlayer[]=new String[10];
    
    @Override
	protected void onSetContentView() {
		// In test mode the listed device hash is registered with AdManager before any ad view is
		// made.
		if(testMode) {
			// Set your test devices by their hash code.
			AdManager.setTestDevices( new String[] {                 
			        "078CE5CC030072BD45A137AD926D44FC",
			 } );
		}

		/* List of our layout parameters */
		final FrameLayout.LayoutParams relParams =
			new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,	FrameLayout.LayoutParams.FILL_PARENT);

		// The layout stacks the game surface and the banner; the banner is added second, so it
		// draws above the surface.
		final RelativeLayout relLayout = new RelativeLayout(this);
		final AdView adView = new AdView(this);
		adView.refreshDrawableState();
		adView.setVisibility(AdView.VISIBLE);
		// requestFreshAd asks for an ad at once, and setRequestInterval(30) sets the refresh
		// interval for later ones.
		adView.requestFreshAd();
		adView.setRequestInterval(30);

		/* Surface View Creation */
		mRenderSurfaceView = new RenderSurfaceView(this);
		// This override builds the view itself, so it must create the surface and attach the
		// engine as its renderer.
		mRenderSurfaceView.setRenderer(mEngine);

		/* Create Surface View Layout */
		final RelativeLayout.LayoutParams surfaceViewLayoutParams =	new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		/* Create AdMob Parameters */
		final RelativeLayout.LayoutParams adMobParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		// With showInCenter true, the default, the banner is pinned to the top-right corner; with
		// false no rule is added and RelativeLayout places it top-left.
		if(showInCenter) {
			adMobParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			adMobParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		}
		// Wrap-content replaces the surface size copied into adMobParams, so the banner takes only
		// its own size.
		adMobParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		adMobParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;

		/* Now we append the Surface View Layout and the AdMob Layout to the RelativeLayout */
		relLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		relLayout.addView(adView, adMobParams);

		/* Now we use the Surface View Layout */
		setContentView(relLayout, relParams);
	}

	/**
	 * Returns if the AdMob view is aligned to the top right corner
	 *
	 * @return If the AdMob view is aligned to the top right corner
	 */
	protected boolean isShowInCenter() {
		return showInCenter;
	}

	/**
	 * Let you choose whether to align the AdMob view to the top right corner
	 *
	 * @param showInCenter If the AdMob view should be aligned to the top right corner
	 */
	protected void setShowInCenter(final boolean showInCenter) {
		this.showInCenter = showInCenter;
	}

	/**
	 * Returns if the AdMob is on test mode
	 *
	 * @return If AdMob view is on test mode
	 */
	protected boolean isTestMode() {
		return testMode;
	}

	/**
	 * Set AdMob on test mode
	 *
	 * @param testMode If the AdMob view should be on test mode
	 */
	protected void setTestMode(final boolean testMode) {
		this.testMode = testMode;
	}
  	
  	@Override
	public Engine onLoadEngine() {
    	// The camera shows scene x 0 to 720 and y 0 to 480.
    	mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
    	
	 // Fullscreen landscape; the ratio policy keeps the 3:2 aspect on any screen, and sound must
	 // be enabled for SoundFactory to load the effects.
	 final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsSound(true);
	 // Touches are handled on the update thread, which also runs the timer and the physics step,
	 // so onAreaTouched can change bodies, joints and scene children without racing them.
	 engineOptions.getTouchOptions().setRunOnUpdateThread(true);
	 return new Engine(engineOptions);
  	}

  	@Override
	public void onLoadResources() {
    	// 1. Create a Texture
    	TextureRegionFactory.setAssetBasePath("gfx/");
    	// Main 1024x1024 atlas; each region sits at a fixed (x, y) offset, so resizing an image
    	// means checking that it still fits beside its neighbours.
    	Texture mTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	bgimgt = TextureRegionFactory.createFromAsset(mTexture, this, "bgimg.png",0,128);
    	bearheadt = TextureRegionFactory.createFromAsset(mTexture, this, "bearhead.png",640,32);
    	bearbodyt = TextureRegionFactory.createFromAsset(mTexture, this, "bearbody.png",640,320);
    	flowert[0] = TextureRegionFactory.createFromAsset(mTexture, this, "flower1.png",960,0);
    	flowert[1] = TextureRegionFactory.createFromAsset(mTexture, this, "flower2.png",960,64);
    	flowert[2] = TextureRegionFactory.createFromAsset(mTexture, this, "flower3.png",960,128);
    	flowert[3] = TextureRegionFactory.createFromAsset(mTexture, this, "flower4.png",960,196);
    	flowert[4] = TextureRegionFactory.createFromAsset(mTexture, this, "flower5.png",960,256);
    	flowert[5] = TextureRegionFactory.createFromAsset(mTexture, this, "flower6.png",960,320);
    	flowert[6] = TextureRegionFactory.createFromAsset(mTexture, this, "flower7.png",960,384);
    	flowert[7] = TextureRegionFactory.createFromAsset(mTexture, this, "flower8.png",960,450);
    	flowert[8] = TextureRegionFactory.createFromAsset(mTexture, this, "flower9.png",960,512);
    	flowert[9] = TextureRegionFactory.createFromAsset(mTexture, this, "flower10.png",960,574);
    	flowert[10] = TextureRegionFactory.createFromAsset(mTexture, this, "flower11.png",960,640);
    	flowert[11] = TextureRegionFactory.createFromAsset(mTexture, this, "flower12.png",960,704);
    	ufot = TextureRegionFactory.createFromAsset(mTexture, this, "ufo.png",0,512);
    	ufolt = TextureRegionFactory.createFromAsset(mTexture, this, "ufol.png",0,640);
    	usingt = TextureRegionFactory.createFromAsset(mTexture, this, "using.png",0,642);
    	num[0] = TextureRegionFactory.createFromAsset(mTexture, this, "n0.png",64,642);
    	num[1] = TextureRegionFactory.createFromAsset(mTexture, this, "n1.png",84,642);
    	num[2] = TextureRegionFactory.createFromAsset(mTexture, this, "n2.png",104,642);
    	num[3] = TextureRegionFactory.createFromAsset(mTexture, this, "n3.png",124,642);
    	num[4] = TextureRegionFactory.createFromAsset(mTexture, this, "n4.png",144,642);
    	num[5] = TextureRegionFactory.createFromAsset(mTexture, this, "n5.png",164,642);
    	num[6] = TextureRegionFactory.createFromAsset(mTexture, this, "n6.png",184,642);
    	num[7] = TextureRegionFactory.createFromAsset(mTexture, this, "n7.png",204,642);
    	num[8] = TextureRegionFactory.createFromAsset(mTexture, this, "n8.png",224,642);
    	num[9] = TextureRegionFactory.createFromAsset(mTexture, this, "n9.png",244,642);
    	iam = TextureRegionFactory.createFromAsset(mTexture, this, "im.png",0,674);
    	imgst = TextureRegionFactory.createFromAsset(mTexture, this, "nst.png",32,674);
    	imgnd = TextureRegionFactory.createFromAsset(mTexture, this, "nnd.png",64,674);
    	imgrd = TextureRegionFactory.createFromAsset(mTexture, this, "nrd.png",128,674);
    	imgth = TextureRegionFactory.createFromAsset(mTexture, this, "nth.png",160,674);
    	baloont = TextureRegionFactory.createFromAsset(mTexture, this, "baloon.png",192,674);
    	
    	// Second atlas for the result panels and buttons.
    	Texture mTexture2 = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	correct = TextureRegionFactory.createFromAsset(mTexture2, this, "correct.png",0,0);
    	wrong = TextureRegionFactory.createFromAsset(mTexture2, this, "wrong.png",0,256);
    	restartt = TextureRegionFactory.createFromAsset(mTexture2, this, "restart.png",512,0);
    	nextt = TextureRegionFactory.createFromAsset(mTexture2, this, "next.png",512,64);
    	homet = TextureRegionFactory.createFromAsset(mTexture2, this, "home.png",512,128);
    	
    	SoundFactory.setAssetBasePath("mfx/");
    	
    	// All five sounds load in one try block; the first IOException is logged and the sounds
    	// after it are left unloaded.
    	try {
    	mUfoSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,"ufo.ogg");
    	mFallSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,"fall.ogg");
    	mOh = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,"oh.ogg");
    	sCorrect = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,"correct.ogg");
    	sWrong = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,"wrong.ogg");
    } catch (final IOException e) {
		Debug.e(e);
	}
    	
		mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 30, true, Color.BLACK);
		
	    mFontTextureS = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mFontS = new Font(mFontTextureS, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 27, true, Color.BLACK);
    	// 3. Load to Memory
		mEngine.getTextureManager().loadTextures(mTexture, mTexture2,mFontTexture,mFontTextureS);
		mEngine.getFontManager().loadFonts(mFont,mFontS);
  	}

  	@Override
	public Scene onLoadScene() {
    	mEngine.registerUpdateHandler(new FPSLogger());
    	// Two layers; every entity goes into the first through getFirstChild, where attach order
    	// is draw order.
    	scene = new Scene(2);
    	scene.setOnAreaTouchListener(this);
    	// Orange backdrop (RGB 255, 110, 0).
    	final ColorBackground bgcolor = new ColorBackground(1f,110/255f,0f,1f);
    	bgcolor.setColor(1, 110/255f, 0,1);
    	scene.setBackground(bgcolor);
    	// Positive y points down in scene coordinates, so gravity (0, 30) drops the bears; the
    	// transition sets negative values to lift them. The false argument turns off body
    	// sleeping.
    	mPhysicsWorld=new PhysicsWorld(new Vector2(0,30),false);	
		
    	  // The ground sits just below the bottom edge at y 480; the roof and side walls reach up
    	  // to y -960, leaving room above the screen where bears spawn and are lifted.
    	  final Shape ground = new Rectangle(-2, CAMERA_HEIGHT, CAMERA_WIDTH, 2);//그라운드
          final Shape roof = new Rectangle(0, -960, CAMERA_WIDTH, 2);//지붕
          final Shape left = new Rectangle(-2, -960, 2, 1440);
          final Shape right = new Rectangle(CAMERA_WIDTH, -960, 2, 1440);
          
          // Elasticity is 0.3 for the ground, 0 for the roof and 1.0 for the side walls, so bears
          // bounce off the sides without losing speed.
          final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.3f, 0.5f);
          final FixtureDef topwallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.0f, 0.5f);
          final FixtureDef sidewallFixtureDef = PhysicsFactory.createFixtureDef(0, 1.0f, 0.5f);
          PhysicsFactory.createBoxBody(mPhysicsWorld, ground, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, roof, BodyDef.BodyType.StaticBody, topwallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyDef.BodyType.StaticBody, sidewallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyDef.BodyType.StaticBody, sidewallFixtureDef);
          //Sprite
          mBgimg = new Sprite(0, 224, CAMERA_WIDTH, 256, bgimgt);
		  scene.getFirstChild().attachChild(mBgimg);
		  scene.getFirstChild().attachChild(ground);
		  scene.getFirstChild().attachChild(roof);
		  scene.getFirstChild().attachChild(left);
		  scene.getFirstChild().attachChild(right);
		  mUsing = new Sprite(5, 5, 64, 32, usingt);
		  mUsingf[0] = new Sprite(5, 42, 30, 30, flowert[0]);
 	  	  mUsingf[1] = new Sprite(35, 42, 30, 30, flowert[1]);
 	  	  mUsingf[2] = new Sprite(65, 42, 30, 30, flowert[2]);
 	  	  mUsingf[3] = new Sprite(95, 42, 30, 30, flowert[3]);
 	  	  mUsingf[4] = new Sprite(125, 42, 30, 30, flowert[4]);
		  scene.getFirstChild().attachChild(mUsing);
		  scene.getFirstChild().attachChild(mUsingf[0]);
		  scene.getFirstChild().attachChild(mUsingf[1]);
		  scene.getFirstChild().attachChild(mUsingf[2]);
		  scene.getFirstChild().attachChild(mUsingf[3]);
		  scene.getFirstChild().attachChild(mUsingf[4]);
		  
		  // Fills all 25 (i,j) pairs with i and j in 0..4. Each bear thus gets a distinct pair
		  // drawn from the five flower textures shown in the mUsingf legend.
		  int flowerc=0;
			for (int i=0;i<5;i++){
		  		for(int j=0;j<5;j++){
		  			flowersetting[flowerc][0]=i;
		  			flowersetting[flowerc][1]=j;
		  			flowerc++;
		  		}	
		  	}
		  	
		  	// Arrays.asList is backed by arrayt, so shuffling the list permutes arrayt in place;
		  	// the strings are then parsed back into the permutation arraytt.
		  	String arrayt[]=new String[25];
		  	int arraytt[]=new int[25];
		  	
		  	for (int i=0;i<25;i++) {
		  		arrayt[i]=""+i;
		  	}
		  	Collections.shuffle(Arrays.asList(arrayt));
		  	
		  	for (int i=0;i<25;i++) {
		  		arraytt[i]=Integer.parseInt(arrayt[i]);
		  	}
		  	
		  	// Permuting through a temporary copy stops later reads from seeing pairs that were
		  	// already overwritten.
		  	int flowersettingtemp[][]=new int[25][2];
		  	for (int i=0;i<25;i++) {
		  		flowersettingtemp[i][0]=flowersetting[arraytt[i]][0];
		  		flowersettingtemp[i][1]=flowersetting[arraytt[i]][1];
		  	}
		  	for (int i=0;i<25;i++) {	
		  		flowersetting[i][0]=flowersettingtemp[i][0];
		  		flowersetting[i][1]=flowersettingtemp[i][1];
		  	}	

		  	// Requests a countdown start on the first tick.
		  	countdownstate=1;
		  	bearcount=1;
		  	// enableLimit applies to every joint made from this definition; collideConnected false
		  	// stops a head from colliding with its own body and flowers.
		  	jd.enableLimit=true;
			jd.collideConnected=false;
  			// Bear 0 spawns above the screen at y -150 and falls into view under gravity.
  			mBearhead[0] = new Sprite(340, -150, 85, 65, bearheadt);
  			// The body sits 8 px right of and 50 px below the head's top-left corner, overlapping
  			// the head by 15 px.
  			mBearbody[0] = new Sprite(mBearhead[0].getX()+8, mBearhead[0].getY()+50, 71, 60, bearbodyt);
  			mFlower[0][0] = new Sprite(mBearhead[0].getX()+5, mBearhead[0].getY(), 25, 25, flowert[flowersetting[0][0]]);
  			mFlower[0][1] = new Sprite(mBearhead[0].getX()+56, mBearhead[0].getY(), 25, 25, flowert[flowersetting[0][1]]);
  			// The body collides as a circle and the head as a box.
  			Bearbody[0] = PhysicsFactory.createCircleBody(mPhysicsWorld, mBearbody[0], BodyDef.BodyType.DynamicBody , fixtureDef);
  			Bearhead[0] = PhysicsFactory.createBoxBody(mPhysicsWorld, mBearhead[0], BodyDef.BodyType.DynamicBody, fixtureDef);
  			Flower[0][0] = PhysicsFactory.createCircleBody(mPhysicsWorld, mFlower[0][0], BodyDef.BodyType.DynamicBody, fixtureDef);
  			Flower[0][1] = PhysicsFactory.createCircleBody(mPhysicsWorld, mFlower[0][1], BodyDef.BodyType.DynamicBody, fixtureDef);

 	  	  	// Each connector copies its body's position and rotation to the sprite on every
 	  	  	// physics step.
 	  	  	mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mBearhead[0], Bearhead[0], true, true));
 	  	  	mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mBearbody[0], Bearbody[0], true, true));
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mFlower[0][0], Flower[0][0], true, true));
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mFlower[0][1], Flower[0][1], true, true));
			// Both head and body take taps, and onAreaTouched treats either one as the bear.
			scene.registerTouchArea(mBearhead[0]);
			scene.registerTouchArea(mBearbody[0]);
 	    	scene.getFirstChild().attachChild(mBearbody[0]);
			scene.getFirstChild().attachChild(mBearhead[0]);
			scene.getFirstChild().attachChild(mFlower[0][0]);
			scene.getFirstChild().attachChild(mFlower[0][1]);
			// Each flower is pinned to the head at the flower's own centre.
			jd.initialize(Bearhead[0], Flower[0][0],Flower[0][0].getWorldCenter());
			mPhysicsWorld.createJoint(jd);
			jd.initialize(Bearhead[0], Flower[0][1],Flower[0][1].getWorldCenter());
			mPhysicsWorld.createJoint(jd);
			jd.lowerAngle = -15f * (float)Math.PI / 180.0f;
			jd.upperAngle = 15f * (float)Math.PI / 180.0f;
			// Neck joint: with the 65 px head, getTopPoint puts the anchor 32.5 px above the
			// body's centre, about head y + 47.5, near the head's lower edge.
			jd.initialize(Bearbody[0], Bearhead[0], getTopPoint(mBearhead[0],Bearbody[0]));
			mPhysicsWorld.createJoint(jd);

		// The UFO starts just above the screen (y -128, its own height) and is attached only
		// during a transition.
		mUfo = new Sprite(232, -128, 256, 128, ufot);
		// Beam below the UFO, shown only during ticks 31 to 49.
		mUfol = new Sprite(305, 64, 110, 500, ufolt);
		mHint[0] = new Sprite(5, 80, 50, 40, bearheadt);
		mHint[1] = new Sprite(60, 80, 50, 40, bearheadt);
		  scene.getFirstChild().attachChild(mHint[0]);
		  scene.getFirstChild().attachChild(mHint[1]);
		  
		  // Holds up to 10 characters; the longest value, under "2000ms" for 20 s left, fits.
		  final ChangeableText remainTimeText = new ChangeableText(620f, 80f, mFont, "", "0000000000".length());
		  scene.getFirstChild().attachChild(remainTimeText);
			
		// These texts hold at most 7 and 9 characters.
		turnpointText = new ChangeableText(360f, 232f, mFontS, "", "0000000".length());
		totalpointText = new ChangeableText(360f, 352f, mFontS, "", "000000000".length());
		  
        // Runs every 0.02 s and drives two state machines: the UFO transition between stages (one
        // nextstagecount step per tick) and the 20 s countdown (countdownstate). At this period the
        // whole transition lasts about 3.4 s.
        scene.registerUpdateHandler(new TimerHandler(0.02f, true, new ITimerCallback()
    	   { 
		       public void onTimePassed(final TimerHandler pTimerHandler)
		       { 
		    	   elapsedtotal= mEngine.getSecondsElapsedTotal();

		    	   
		    	   // Tick 0 attaches the UFO and plays its sound; ticks 1 to 29 lower it 5 px
		    	   // each, reaching y 12 at ufop 28.
		    	   if (nextstage==1) {
		    		   if (nextstagecount < 1) {
		    			   scene.getFirstChild().attachChild(mUfo);
		    			   mUfoSound.play();
		    			   nextstagecount++;
		    		   } else if (nextstagecount > 0 && nextstagecount < 30) {
		    			   mUfo.setPosition(232, (ufop*5)-128);
		    			   nextstagecount++;
		    			   ufop++;
		    		   } else if (nextstagecount == 30) {
		    			   // Negative y gravity lifts every dynamic body, so the bears rise toward
		    			   // the roof.
		    			   mPhysicsWorld.setGravity(new Vector2(0, -50));
		    			   nextstagecount++;
		    		   } else if (nextstagecount > 30 && nextstagecount < 50) {
		    			   // The beam and the UFO are detached and reattached, the UFO after the beam,
		    			   // so each is attached once and the UFO stays drawn over the beam, since
		    			   // attach order is draw order.
		    			   scene.getFirstChild().detachChild(mUfo);
		    			   scene.getFirstChild().detachChild(mUfol);
		    		  	   scene.getFirstChild().attachChild(mUfol);
		    		  	   scene.getFirstChild().attachChild(mUfo);
		    			   mPhysicsWorld.setGravity(new Vector2(0, -50));
		    			   nextstagecount++;
		    		   } else if (nextstagecount > 49 && nextstagecount <80) {
		    			   scene.getFirstChild().detachChild(mUfol);
		    			   mUfo.setPosition(232, (ufop*5)-128);
		    			   nextstagecount++;
		    			   ufop--;
		    		   } else if (nextstagecount >= 80 && nextstagecount <100) {
		    			   mPhysicsWorld.setGravity(new Vector2(0, -100));
		    			   nextstagecount++;
		    			   ufop=0;
		    			   scene.getFirstChild().detachChild(mUfo);
		    		   } else if (nextstagecount==100) {
		    			   mPhysicsWorld.setGravity(new Vector2(0, -400));
		    			   
		    			   int i;
		    			   // bearcount was already raised by the Next tap, so indexes 0 to
		    			   // bearcount-2 hold the previous stage's bears, and the newest index has
		    			   // nothing to remove. Connectors are unregistered before their bodies
		    			   // are destroyed.
		    			   for (i=0;i<bearcount-1;i++) {
		    				   mPhysicsWorld.unregisterPhysicsConnector(mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mBearhead[i]));
		    				   mPhysicsWorld.unregisterPhysicsConnector(mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mBearbody[i]));
		    				   mPhysicsWorld.unregisterPhysicsConnector(mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mFlower[i][0]));
		    				   mPhysicsWorld.unregisterPhysicsConnector(mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mFlower[i][1]));
		    				   mPhysicsWorld.destroyBody(Bearhead[i]);
		    				   mPhysicsWorld.destroyBody(Bearbody[i]);
		    				   mPhysicsWorld.destroyBody(Flower[i][0]);
		    				   mPhysicsWorld.destroyBody(Flower[i][1]);
		    				   scene.getFirstChild().detachChild(mBearhead[i]);
		    				   scene.getFirstChild().detachChild(mBearbody[i]);
		    				   scene.getFirstChild().detachChild(mFlower[i][0]);
		    				   scene.getFirstChild().detachChild(mFlower[i][1]);
		    			   }
		    			   
		    			   // Builds a shuffled order of indexes 0 to bearcount-1 with the same
		    			   // string and Arrays.asList method as onLoadScene.
		    			   String yt[]=new String[bearcount];
		    			   int ytt[]=new int[bearcount];
		    			   for (i=0;i<bearcount;i++) {
		    			   		yt[i]=""+i;
		    			   }
		    			   
		    			   
		    			   Collections.shuffle(Arrays.asList(yt));
		    			   
		    			   for (i=0;i<bearcount;i++) {
		    				   ytt[i]=Integer.parseInt(yt[i]);
		    			   }
		   
		    			   // Each bear keeps its index, and with it its flowers and its role as
		    			   // the right answer; only creation and attach order are shuffled, which
		    			   // makes draw order random, so the newest bear is not always on top.
		    			   // Bears appear at y -300 while gravity of -400 still pushes them
		    			   // upward.
		    			   for (i=0;i<bearcount;i++) {
		    				   mBearhead[ytt[i]] = new Sprite(340, -300, 85, 65, bearheadt);
		    				   mBearbody[ytt[i]] = new Sprite(mBearhead[ytt[i]].getX()+8, mBearhead[ytt[i]].getY()+50, 71, 60, bearbodyt);
		    				   mFlower[ytt[i]][0] = new Sprite(mBearhead[ytt[i]].getX()+5, mBearhead[ytt[i]].getY(), 25, 25, flowert[flowersetting[ytt[i]][0]]);
		    		  	    	mFlower[ytt[i]][1] = new Sprite(mBearhead[ytt[i]].getX()+56, mBearhead[ytt[i]].getY(), 25, 25, flowert[flowersetting[ytt[i]][1]]);
		    		  	    	Bearbody[ytt[i]] = PhysicsFactory.createCircleBody(mPhysicsWorld, mBearbody[ytt[i]], BodyDef.BodyType.DynamicBody , fixtureDef);
		    		  	    	Bearhead[ytt[i]] = PhysicsFactory.createBoxBody(mPhysicsWorld, mBearhead[ytt[i]], BodyDef.BodyType.DynamicBody, fixtureDef);
		    		  	    	Flower[ytt[i]][0] = PhysicsFactory.createCircleBody(mPhysicsWorld, mFlower[ytt[i]][0], BodyDef.BodyType.DynamicBody, fixtureDef);
		    		  	    	Flower[ytt[i]][1] = PhysicsFactory.createCircleBody(mPhysicsWorld, mFlower[ytt[i]][1], BodyDef.BodyType.DynamicBody, fixtureDef);
		    	 	  	  	  	mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mBearhead[ytt[i]], Bearhead[ytt[i]], true, true));
		    	 	  	  		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mBearbody[ytt[i]], Bearbody[ytt[i]], true, true));
		    					mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mFlower[ytt[i]][0], Flower[ytt[i]][0], true, true));
		    					mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mFlower[ytt[i]][1], Flower[ytt[i]][1], true, true));
		    					scene.registerTouchArea(mBearhead[ytt[i]]);
		    					scene.registerTouchArea(mBearbody[ytt[i]]);
		    		 	    	  	scene.getFirstChild().attachChild(mBearbody[ytt[i]]);
		    						scene.getFirstChild().attachChild(mBearhead[ytt[i]]);
		    						scene.getFirstChild().attachChild(mFlower[ytt[i]][0]);
		    						scene.getFirstChild().attachChild(mFlower[ytt[i]][1]);
		    						jd.initialize(Bearhead[ytt[i]], Flower[ytt[i]][0],Flower[ytt[i]][0].getWorldCenter());
		    						mPhysicsWorld.createJoint(jd);
		    				    	jd.initialize(Bearhead[ytt[i]], Flower[ytt[i]][1],Flower[ytt[i]][1].getWorldCenter());
		    				    	mPhysicsWorld.createJoint(jd);
		    				    	// The ±15 degree limits already held in jd are set again
		    				    	// before the neck joint.
		    				    	jd.lowerAngle = -15f * (float)Math.PI / 180.0f;
		    						jd.upperAngle = 15f * (float)Math.PI / 180.0f;
		    				    	jd.initialize(Bearbody[ytt[i]], Bearhead[ytt[i]], getTopPoint(mBearhead[ytt[i]],Bearbody[ytt[i]]));
		    						mPhysicsWorld.createJoint(jd);
		    			   } 
		    			   nextstagecount++;
		    		   } else if (nextstagecount==101) {
		    			   mPhysicsWorld.setGravity(new Vector2(0, -400));
		    			   nextstagecount++;
		    		   } else if (nextstagecount>101 && nextstagecount<170) {
		    			   nextstagecount++;
		    		   } else if (nextstagecount==170) {
		    			   // At tick 170 normal gravity returns, the bears fall and the countdown
		    			   // is asked to start; resetting both counters ends the transition, so
		    			   // the balloon cleanup branch runs again.
		    			   mPhysicsWorld.setGravity(new Vector2(0, 30));
		    			   mFallSound.play();
		    			   countdownstate=1;
		    			   
		    			   nextstagecount=0;
		    			   nextstage=0;
		    		   }
		    	   } else { 
			    	   // Outside a transition, a wrong bear's number balloon is removed once it
			    	   // has shown for over 1 s. Resetting wrongbearstate to 0 lets that bear be
			    	   // tapped and penalized again.
			    	   for (int i=0;i<bearcount;i++) {
			    		   if (wrongbearstate[i]==2 && wrongbeartime[i]+1<elapsedtotal) {
			    			   scene.getFirstChild().detachChild(mBaloon[i]);
			    			   scene.getFirstChild().detachChild(mIam[i]);
			    			   scene.getFirstChild().detachChild(mNum[i][1]);
			    			   scene.getFirstChild().detachChild(mNum[i][0]);
			    			   scene.getFirstChild().detachChild(mImgnum[i]);
			    			   wrongbearstate[i]=0;
			    		   }
			    	   }
				  }
		    	   
		    	   // countdownstate: 0 stopped, 1 start requested, 2 running.
		    	   if (countdownstate!=0) {
		    		   // pptime is the remaining time in hundredths of a second, truncated toward
		    		   // zero, so 3.456 s left gives 345. It is shown with an "ms" suffix and
		    		   // added to the score. It is computed before deadline is reset below, so on
		    		   // the starting tick it still uses the previous deadline.
		    		   pptime=(int)((deadline-elapsedtotal)*100);

		    		   if (countdownstate==1) {
		    			   deadline=elapsedtotal+20;
		    			   countdownstate=2;
		    		   }

		    		   // Fires on the first tick at or past the deadline, and timedout stops it
		    		   // firing twice in one countdown. With a life left, the life is
		    		   // spent and a fresh 20 s starts. With none, wrongbear(0) ends the game.
		    		   if (deadline<=elapsedtotal && deadline!=0 && timedout==0 && countdownstate==2) {
					   		timedout=1;
					   		if (bearlife==0) {
			    				// With no lives left, wrongbear takes only its game-over path, so
			    				// the index 0 it receives is not used.
			    				wrongbear(0);
			    			} else {
						   		mOh.play();
						   		scene.getFirstChild().detachChild(mHint[bearlife-1]);
						   		bearlife--;   
						   		deadline=elapsedtotal+20;
						   		timedout=0;
			    			}
		    		   } else if(pptime>0){
		    		   	   remainTimeText.setText(pptime+"ms");
		    		   	   
		    		   } else if (deadline-elapsedtotal<0) {
		    		   	   remainTimeText.setText("0ms");
		    		   }
		    	   }  
		       }	 
    	   }    	   
	   ));
        // The physics world is stepped as a scene update handler as well, so the timer and the
        // physics step share the update thread.
        scene.registerUpdateHandler(mPhysicsWorld);    
        
    	return scene;
  	}
  	private int countdownstate=0;
  	private int pptime;
    /**
     * Engine time at which the countdown ends; 0 until the first start.
     */
    private float deadline=0;
  	/**
  	 * Set to 1 once a timeout has been handled; it returns to 0 only when a life absorbs the
  	 * timeout.
  	 */
  	private int timedout=0;
  	
  	/**
  	 * Returns a point above the body's position by half the sprite's scaled height, converted from
  	 * pixels to meters at 32 pixels per meter. It edits the vector from body.getPosition() and
  	 * returns it.
  	 */
  	Vector2 getTopPoint(final Sprite shape, final Body body) {
	    final float h = shape.getHeightScaled() * 0.5f / 32;
	    final Vector2 pnt = body.getPosition();
	    pnt.y -= h;
	    return pnt;
  	}
	/**
	 * Same conversion as getTopPoint, but the point lies below the body's position.
	 */
	Vector2 getBottomPoint(final Sprite shape, final Body body) {
	    final float h = shape.getHeightScaled() * 0.5f / 32;
	    final Vector2 pnt = body.getPosition();
	    pnt.y += h;
	    return pnt;
	} 
	  	
	private void correctbear(int i) {
		// Stops the countdown, so no timeout fires while the result panel is up.
		countdownstate=0;
		// The score submitted is the total with this round's pptime added.
		totalpoint+=pptime;
		// Score with null display text, submitted to the leaderboard with the given id; on success
		// the activity result is RESULT_OK, and on failure a toast shows the error and the result
		// is RESULT_CANCELED.
		Score s = new Score(totalpoint, null);
		Leaderboard l = new Leaderboard("706756");
		s.submitTo(l, new Score.SubmitToCB() {
    	public void onSuccess(boolean newHighScore) {
			setResult(Activity.RESULT_OK);
    	}
    	public void onFailure(String exceptionMessage) {
    		Toast.makeText(normalgame.this, "Error (" + exceptionMessage + ") posting score.", Toast.LENGTH_SHORT).show();
    		setResult(Activity.RESULT_CANCELED);
    		}
    	});   
		
		// Bears stop taking taps until the transition recreates and re-registers them.
		for (int j=0;j<bearcount;j++) {
			scene.unregisterTouchArea(mBearhead[j]);
			scene.unregisterTouchArea(mBearbody[j]);
		}
		sCorrect.play();
		// The panel sits in the lower half, with Home on the left and Next on the right.
		mCorrect = new Sprite(104, 224, 512, 256, correct);
		mHome = new Sprite(72, 180, 192, 64, homet);
		mNext= new Sprite(456, 180, 192, 64, nextt);
		
		turnpointText.setText(pptime+"P");
		totalpointText.setText(totalpoint+"P");
		
		turnpointText.setPosition(375,247);
		totalpointText.setPosition(375,345);
		
		scene.getFirstChild().attachChild(mCorrect);
		scene.getFirstChild().attachChild(mHome);
		scene.getFirstChild().attachChild(mNext);
		scene.getFirstChild().attachChild(turnpointText);
		scene.getFirstChild().attachChild(totalpointText);
		scene.registerTouchArea(mHome);
		scene.registerTouchArea(mNext);
	}
	
	private void wrongbear(int i) {
		// With no spare lives the game ends here; with one left, only a life is spent.
		if (bearlife==0) {
			// Stops the countdown.
			countdownstate=0;
			for (int j=0;j<bearcount;j++) {
				scene.unregisterTouchArea(mBearhead[j]);
				scene.unregisterTouchArea(mBearbody[j]);
			}
			sWrong.play();
			
			// Texts are moved for the wrong panel; this stage scores 0 and the total is shown
			// unchanged.
			turnpointText.setPosition(410,247);
			totalpointText.setPosition(390,345);
			turnpointText.setText("0P");
			totalpointText.setText(totalpoint+"P");
			
			// Restart goes on the left and Home on the right, mirroring correctbear's layout.
			mWrong = new Sprite(104, 224, 512, 256, wrong);
			mRestart = new Sprite(72, 180, 192, 64, restartt);
			mHome = new Sprite(456, 180, 192, 64, homet);
			  
			scene.getFirstChild().attachChild(mWrong);
			scene.getFirstChild().attachChild(mRestart);
			scene.getFirstChild().attachChild(mHome);
			scene.getFirstChild().attachChild(turnpointText);
			scene.getFirstChild().attachChild(totalpointText);
			scene.registerTouchArea(mHome);
			scene.registerTouchArea(mRestart);
		} else {
   			// A life is spent: the countdown restarts at a full 20 s, the tapped bear's ordinal is
   			// shown, and the rightmost remaining hint head is removed before bearlife drops.
   			mOh.play();
   			deadline=elapsedtotal+20;
   			bearnumview(i);
   			scene.getFirstChild().detachChild(mHint[bearlife-1]);
   			bearlife--;
		}
	}

	/**
	 * Shows a balloon over bear i with its 1-based position as an ordinal. Index 2 gives "03" with
	 * the rd suffix. Digits are stored least significant first. Indexes stay below 25, so the tens
	 * digit is at most 2.
	 */
	public void bearnumview(int i) {
		// Digits are cleared first, so a one-digit number leaves no stale tens digit.
		bearnum[0]=0;
		bearnum[1]=0;
		bearnum[2]=0;
		int j=0;
		// k is the 1-based position; for i 11, k is 12, giving bearnum[0] 2 and bearnum[1] 1.
		int k=i+1;
		while(k!=0) {
			bearnum[j]=k%10;
			j++;
			k=k/10;
		}
		
		// The balloon uses the head's position at tap time and stays in place while the bear
		// moves.
		final float y = mBearhead[i].getY();
		float x;
		// x is capped at 570, so the balloon's left edge is at most 600.
		if (mBearhead[i].getX()>570) {
			x=570;
		} else x = mBearhead[i].getX();
		
		mBaloon[i] = new Sprite(30+x, y-64, 128, 64, baloont);
		mIam[i] = new Sprite(50+x, y-50, 32, 32, iam);
		scene.getFirstChild().attachChild(mBaloon[i]);
		scene.getFirstChild().attachChild(mIam[i]);
		// The tens digit is drawn even when it is zero, so position 7 shows "07".
		mNum[i][1] = new Sprite(85+x, y-50, 20, 32, num[bearnum[1]]);
		scene.getFirstChild().attachChild(mNum[i][1]);
  	  	mNum[i][0] = new Sprite(100+x, y-50, 20, 32, num[bearnum[0]]);
  	  	scene.getFirstChild().attachChild(mNum[i][0]);
  	  	
  	  	// The suffix follows the ones digit alone: k 11 shows st, k 12 nd and k 13 rd.
  	  	switch (bearnum[0]) {
  	  	case 0:
  	  		mImgnum[i] = new Sprite(120+x, y-50, 20, 32, imgth);
  	  		break;
  	  	case 1:
  	  		mImgnum[i] = new Sprite(120+x, y-50, 20, 32, imgst);
  	  		break;
  	  	case 2:
  	  		mImgnum[i] = new Sprite(120+x, y-50, 20, 32, imgnd);
  	  		break;
  	  	case 3:
  	  		mImgnum[i] = new Sprite(120+x, y-50, 20, 32, imgrd);
  	  		break;
  	  	case 4:
  	  		mImgnum[i] = new Sprite(120+x, y-50, 20, 32, imgth);
  	  		break;
  	  	case 5:
  	  		mImgnum[i] = new Sprite(120+x, y-50, 20, 32, imgth);
  	  		break;
  	  	case 6:
  	  		mImgnum[i] = new Sprite(120+x, y-50, 20, 32, imgth);
  	  		break;
  	  	case 7:
  	  		mImgnum[i] = new Sprite(120+x, y-50, 20, 32, imgth);
  	  		break;
  	  	case 8:
  	  		mImgnum[i] = new Sprite(120+x, y-50, 20, 32, imgth);
  	  		break;
  	  	case 9:
  	  		mImgnum[i] = new Sprite(120+x, y-50, 20, 32, imgth);
  	  		break;
  	  	}
  	  	
  	  	scene.getFirstChild().attachChild(mImgnum[i]);
   	   	
  	  	// wrongbearstate 2 with this timestamp lets the timer remove the balloon after 1 s.
  	  	wrongbeartime[i]=elapsedtotal;
	   	wrongbearstate[i]=2;
	}
  	
	@Override
	public void onLoadComplete() {
    	// Enables the vibration used on every down touch.
    	mEngine.enableVibrator(this);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
	// Only down events count; other actions return false.
	if(pSceneTouchEvent.isActionDown()) {
		// The newest bear, index bearcount-1, is the right answer. Any other bear costs a life,
		// only while wrongbearstate is 0.
		for (int i=0;i<bearcount;i++) {
			if (pTouchArea == mBearhead[i] || pTouchArea == mBearbody[i]) {
				// Each touch area belongs to exactly one bear, so at most one branch fires even
				// though the loop runs on after a match.
				if (pTouchArea == mBearhead[bearcount-1] || pTouchArea == mBearbody[bearcount-1]) {
					correctbear(bearcount);
				} else {
					// A bear with state 1 or 2 ignores further wrong taps.
					if (wrongbearstate[i]==0) {
						wrongbearstate[i]=1;
						wrongbear(i);
					}
				}
			}
		} 
		// Next after the 25th bear moves on to hardgame. Otherwise it starts the UFO transition
		// with one more bear.
		if (pTouchArea==mNext) {
			if (bearcount==25) {
				finish();
				startActivity(new Intent(this,hardgame.class));
			} else {
				// bearcount rises before tick 100, so the rebuild creates the new bear.
				nextstage=1;
				bearcount++;
			}
			// The result panel is removed on Next in both branches.
			scene.unregisterTouchArea(mHome);
			scene.unregisterTouchArea(mNext);
			scene.getFirstChild().detachChild(mCorrect);
			scene.getFirstChild().detachChild(mNext);
			scene.getFirstChild().detachChild(mHome);
			scene.getFirstChild().detachChild(turnpointText);
			scene.getFirstChild().detachChild(totalpointText);
		} else if (pTouchArea==mRestart) {
			finish();
			startActivity(new Intent(this,normalgame.class));
		} else if (pTouchArea==mHome) {
			finish();
			startActivity(new Intent(this,main.class));
		}
		// Vibrates for 100 ms on any down touch on a registered area, even one that changes
		// nothing, such as a tap on a bear in state 2.
		mEngine.vibrate(100);
		// Returning true consumes the event.
		return true;
	}
	return false;
	}
	
	/**
	 * Read only in onSetContentView, so a change made after that does not move the banner.
	 */
	protected boolean showInCenter = true;
	/**
	 * Read only in onSetContentView, so it must be set before the view is built to have any
	 * effect.
	 */
	protected boolean testMode = false;
	
}
