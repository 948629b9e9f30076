/*
 * Runs a physics puzzle in which bears are stacked in a Box2D world, each carrying a pair of
 * flowers drawn from a shuffled list of all 144 ordered pairs of the 12 flower images, and the
 * player must touch the bear added last. The activity builds its view with an ad banner, loads two
 * image atlases, two fonts and five sounds, and sets up the walls and the first bear in
 * onLoadScene. A repeating 0.02 s timer callback then drives everything that depends on time: the
 * 20 s countdown per round and the lives, removal of the wrong-bear labels and, after Next, a UFO
 * sequence that turns gravity upward, rebuilds every active bear in shuffled order and drops them
 * again. Touches arrive in onAreaTouched and lead to correctbear, wrongbear or a screen change,
 * sharing all game state with the timer callback.
 */
package imue.WhoisNewBear;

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
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import java.io.IOException;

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
 * The activity is its own area-touch listener; onLoadScene registers it with
 * setOnAreaTouchListener, so every touch on a registered area arrives in onAreaTouched.
 */
public class hardgame extends BaseGameActivity implements Scene.IOnAreaTouchListener {
	
	/**
	 * The scene is laid out in these 720 by 480 units; RatioResolutionPolicy scales them to the
	 * screen while keeping the 3:2 ratio, and the walls, sprites and UFO positions below all
	 * assume this size.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;

	private static final String LOG = null;

	private Scene scene;
	private Camera mCamera;

	private Sprite mBgimg;
	private Sprite mUsing;
	private Sprite mCorrect;
	private Sprite mWrong;
	private Sprite mRestart;
	private Sprite mHome;
	private Sprite mNext;
	private Sprite mUfo;
	private Sprite mUfol;

	/**
	 * One slot per flower pair, indexed by the bear's number in order of arrival, so bear k always
	 * wears pair flowersetting[k]. Only indices bearstart to bearcount-1 have bodies and take
	 * touches.
	 */
	private Sprite[] mBearhead = new Sprite[144];
	private Sprite[] mBearbody = new Sprite[144];
	/**
	 * Physics bodies matching the sprites above by index; a PhysicsConnector links each to its
	 * sprite so the sprite follows the body.
	 */
	private Body[] Bearhead = new Body[144];
	private Body[] Bearbody = new Body[144];

	/**
	 * Two flower sprites per bear, [k][0] on the left and [k][1] on the right of the head, with
	 * images chosen by flowersetting[k].
	 */
	private Sprite[][] mFlower = new Sprite[144][2];
	private Body[][] Flowerbody = new Body[144][2];
	private TextureRegion[] flowert = new TextureRegion[12];

	// FlowerSetting
	private int[][] flowersetting = new int[144][2];
	/**
	 * Bodies for the sprites in mFlower; each is pinned to its bear's head with a revolute joint.
	 */
	private Body[][] Flower = new Body[144][2];

	private TextureRegion bgimgt;
	private TextureRegion bearheadt;
	private TextureRegion bearbodyt;
	private TextureRegion correct;
	private TextureRegion wrong;
	private TextureRegion restartt;
	private TextureRegion nextt;
	private TextureRegion homet;
	private TextureRegion ufot;
	private TextureRegion ufolt;
	private TextureRegion usingt;
	private TextureRegion iam;
	private TextureRegion imgst;
	private TextureRegion imgnd;
	private TextureRegion imgrd;
	private TextureRegion imgth;
	private TextureRegion baloont;

	/**
	 * Step counter for the UFO's height during the Next sequence; its y is ufop*5-128.
	 */
	private int ufop = 0;

	/**
	 * The two life markers; the one at index bearlife-1 is detached when a life is lost, so the
	 * right one at x 60 goes first.
	 */
	private Sprite[] mHint = new Sprite[2];

	private Sprite[] mUsingf = new Sprite[12];

	private TextureRegion[] num = new TextureRegion[10];
	/**
	 * Per-bear digit sprites for the wrong-bear label: [k][0] holds the ones digit and [k][1] the
	 * tens digit.
	 */
	private Sprite[][] mNum = new Sprite[144][3];
	private Sprite[] mIam = new Sprite[144];
	private Sprite[] mImgnum = new Sprite[144];
	private Sprite[] mBaloon = new Sprite[144];

	/**
	 * Set to 1 by the Next touch; while it is 1 the timer runs the UFO sequence instead of the
	 * label cleanup, and step 170 sets it back to 0.
	 */
	private int nextstage = 0;
	private int stage = 0;
	/**
	 * Tick counter of the Next sequence, from 0 to 170; each branch of the timer callback covers
	 * one range of it.
	 */
	private int nextstagecount = 0;

	/**
	 * Shared by every bear's head, body and flowers: density 10, elasticity 0 and friction 0.5, in
	 * createFixtureDef's argument order.
	 */
	final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(10, 0, 0.5f);

	// Box2D Variable Setting
	private RevoluteJointDef jd = new RevoluteJointDef();
	/**
	 * Number of bears created so far; the newest, at bearcount-1, is the one the player must
	 * touch. It is set to 1 in onLoadScene and grows by one per Next, up to 144.
	 */
	private int bearcount = 0;
	/**
	 * Each loss at 2 or 1 removes a marker and decrements; a loss at 0 ends the game, so the third
	 * loss in a game ends it.
	 */
	private int bearlife = 2;
	/**
	 * Decimal digits of a bear's 1-based number, ones first, filled by bearnumview; three slots
	 * hold numbers up to 144.
	 */
	private int[] bearnum = new int[3];

	private int[] wrongbearstate = new int[144]; // Check TouchCount
	/**
	 * Engine time at which each bear's label was shown; the timer removes the label once more than
	 * 1 s has passed.
	 */
	private float[] wrongbeartime = new float[144];

	/**
	 * First index still in play. Once more than 25 bears exist the timer sets it to bearcount-25,
	 * so at most 25 bears are active: with 30 bears it is 5 and indices 5 to 29 count.
	 */
	private int bearstart = 0;

	// sound
	private Sound mUfoSound;
	private Sound mFallSound;
	private Sound mOh;
	private Sound sCorrect;
	private Sound sWrong;

	// score
	private String mMyname;
	private String[][] mScore = new String[10][];
	private String[] mPlayer = new String[10];

	// Font
	private Font mFont;
	private Font mFontS;
	private Texture mFontTexture;
	private Texture mFontTextureS;

	private ChangeableText turnpointText;
	private ChangeableText totalpointText;

	private int totalpoint = 0;
	private int countdownstate = 0; // 0 = stopped, 1 = start countdown, 2 = counting down
	private float deadline = 0; // Time To End (float)
	/**
	 * Time left in hundredths of a second, recomputed each tick while the countdown runs;
	 * correctbear adds it to the score.
	 */
	private int pptime;
	/**
	 * Engine seconds since start, read once per tick so every check in that tick uses the same
	 * time.
	 */
	private float elapsedtotal;
	private int timedout = 0; // keeps the timeout from being handled more than once

	// component Show flag
	protected boolean showInCenter = true;
	protected boolean testMode = false;
	private PhysicsWorld mPhysicsWorld;

	/**
	 * Replaces the default content view with a RelativeLayout holding the render surface, centred,
	 * and an AdView sized to its content. Because this override assigns mRenderSurfaceView itself,
	 * it must also attach mEngine as the renderer.
	 */
	@Override
	protected void onSetContentView() {
		// Test
		if (testMode)
			AdManager.setTestDevices(new String[] {
					"078CE5CC030072BD45A137AD926D44FC" });

		RelativeLayout relativeLayout = new RelativeLayout(this);
		FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		// The ad view asks for its first ad now and then refreshes at the interval passed to
		// setRequestInterval.
		AdView adView = new AdView(this);
		adView.refreshDrawableState();
		adView.setVisibility(AdView.VISIBLE);
		adView.requestFreshAd();
		adView.setRequestInterval(30);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);

		// Starts from the layout params the base activity builds for the surface; centring leaves
		// equal margins when the screen ratio differs from 3:2.
		RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		// Built from the surface params only to get an object; its width and height are replaced
		// with WRAP_CONTENT below.
		RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());

		// With showInCenter set, the ad is pinned to the top right corner; otherwise it takes the
		// RelativeLayout default position at the top left.
		if (showInCenter) {
			adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		}

		adViewLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;

		// The ad view is added after the surface, so it is drawn over the game.
		relativeLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(adView, adViewLayoutParams);

		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
	}

	/**
	 * @return the showInCenter
	 */
	protected boolean isShowInCenter() {
		return showInCenter;
	}

	/**
	 * @param showInCenter
	 *            the showInCenter to set
	 */
	protected void setShowInCenter(boolean showInCenter) {
		this.showInCenter = showInCenter;
	}

	/**
	 * @return the testMode
	 */
	protected boolean isTestMode() {
		return testMode;
	}

	/**
	 * @param testMode
	 *            the testMode to set
	 */
	protected void setTestMode(boolean testMode) {
		this.testMode = testMode;
	}

	// this create Engine , setting CameraSetting
	public Engine onLoadEngine() {
		// Camera Allocate
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Camera Setting
		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera)
				.setNeedsSound(true);
		// Touch events then run on the engine's update thread, the same thread as the timer
		// handler and the physics step, so onAreaTouched and the timer callback do not run at once
		// on the shared fields.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		return new Engine(engineOptions);
	}

	// Load Resources -> mEngine.getTextureManager().loadTexture(texture);

	public void onLoadResources() {
		// Image paths below are relative to the gfx/ folder in the assets.
		TextureRegionFactory.setAssetBasePath("gfx/");
		// Atlas for the game play images. Each createFromAsset copies an image to the given x and
		// y of this 1024 by 1024 texture, so any changed offset must keep the regions apart given
		// each image's size.
		final Texture texture = new Texture(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.bgimgt = TextureRegionFactory.createFromAsset(texture, this,
				"bgimg.png", 0, 128);
		this.bearheadt = TextureRegionFactory.createFromAsset(texture, this,
				"bearhead.png", 640, 32);
		this.bearbodyt = TextureRegionFactory.createFromAsset(texture, this,
				"bearbody.png", 640, 320);

		this.flowert[0] = TextureRegionFactory.createFromAsset(texture, this,
				"flower1.png", 960, 0);
		this.flowert[1] = TextureRegionFactory.createFromAsset(texture, this,
				"flower2.png", 960, 64);
		this.flowert[2] = TextureRegionFactory.createFromAsset(texture, this,
				"flower3.png", 960, 128);
		this.flowert[3] = TextureRegionFactory.createFromAsset(texture, this,
				"flower4.png", 960, 196);
		this.flowert[4] = TextureRegionFactory.createFromAsset(texture, this,
				"flower5.png", 960, 256);
		this.flowert[5] = TextureRegionFactory.createFromAsset(texture, this,
				"flower6.png", 960, 320);
		this.flowert[6] = TextureRegionFactory.createFromAsset(texture, this,
				"flower7.png", 960, 384);
		this.flowert[7] = TextureRegionFactory.createFromAsset(texture, this,
				"flower8.png", 960, 450);
		this.flowert[8] = TextureRegionFactory.createFromAsset(texture, this,
				"flower9.png", 960, 512);
		this.flowert[9] = TextureRegionFactory.createFromAsset(texture, this,
				"flower10.png", 960, 574);
		this.flowert[10] = TextureRegionFactory.createFromAsset(texture, this,
				"flower11.png", 960, 640);
		this.flowert[11] = TextureRegionFactory.createFromAsset(texture, this,
				"flower12.png", 960, 704);

		this.ufot = TextureRegionFactory.createFromAsset(texture, this,
				"ufo.png", 0, 512);
		this.ufolt = TextureRegionFactory.createFromAsset(texture, this,
				"ufol.png", 0, 640);
		this.usingt = TextureRegionFactory.createFromAsset(texture, this,
				"using.png", 0, 642);
		this.num[0] = TextureRegionFactory.createFromAsset(texture, this,
				"n0.png", 64, 642);
		this.num[1] = TextureRegionFactory.createFromAsset(texture, this,
				"n1.png", 84, 642);
		this.num[2] = TextureRegionFactory.createFromAsset(texture, this,
				"n2.png", 104, 642);
		this.num[3] = TextureRegionFactory.createFromAsset(texture, this,
				"n3.png", 124, 642);
		this.num[4] = TextureRegionFactory.createFromAsset(texture, this,
				"n4.png", 144, 642);
		this.num[5] = TextureRegionFactory.createFromAsset(texture, this,
				"n5.png", 164, 642);
		this.num[6] = TextureRegionFactory.createFromAsset(texture, this,
				"n6.png", 184, 642);
		this.num[7] = TextureRegionFactory.createFromAsset(texture, this,
				"n7.png", 204, 642);
		this.num[8] = TextureRegionFactory.createFromAsset(texture, this,
				"n8.png", 224, 642);
		this.num[9] = TextureRegionFactory.createFromAsset(texture, this,
				"n9.png", 244, 642);
		this.iam = TextureRegionFactory.createFromAsset(texture, this,
				"im.png", 0, 674);
		this.imgst = TextureRegionFactory.createFromAsset(texture, this,
				"nst.png", 32, 674);
		this.imgnd = TextureRegionFactory.createFromAsset(texture, this,
				"nnd.png", 64, 674);
		this.imgrd = TextureRegionFactory.createFromAsset(texture, this,
				"nrd.png", 128, 674);
		this.imgth = TextureRegionFactory.createFromAsset(texture, this,
				"nth.png", 160, 674);
		this.baloont = TextureRegionFactory.createFromAsset(texture, this,
				"baloon.png", 192, 674);

		// Second atlas, for the result screen panels and buttons.
		final Texture texture2 = new Texture(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.correct = TextureRegionFactory.createFromAsset(texture2, this,
				"correct.png", 0, 0);
		this.wrong = TextureRegionFactory.createFromAsset(texture2, this,
				"wrong.png", 0, 256);
		this.restartt = TextureRegionFactory.createFromAsset(texture2, this,
				"restart.png", 512, 0);
		this.nextt = TextureRegionFactory.createFromAsset(texture2, this,
				"next.png", 512, 64);
		this.homet = TextureRegionFactory.createFromAsset(texture2, this,
				"home.png", 512, 128);

		// Sound
		SoundFactory.setAssetBasePath("mfx/");
		// All five sounds load in one try block; an IOException is only logged by Debug.e, and the
		// loads after the one that threw are skipped.
		try {
			this.mUfoSound = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "ufo.ogg");
			this.mFallSound = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "fall.ogg");
			this.mOh = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "oh.ogg");
			this.sCorrect = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "correct.ogg");
			this.sWrong = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "wrong.ogg");

		} catch (final IOException e) {
			Debug.e(e);
		}
		// Font
		this.mFontTexture = new Texture(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Bold 30 px white font for the countdown text.
		this.mFont = new Font(this.mFontTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 30, true, Color.WHITE);

		this.mFontTextureS = new Texture(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Bold 27 px black font for the points on the result screens.
		this.mFontS = new Font(this.mFontTextureS, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 27, true, Color.BLACK);

		this.mEngine.getTextureManager().loadTextures(texture, texture2,
				this.mFontTexture, this.mFontTextureS);
		this.mEngine.getFontManager().loadFonts(this.mFont, this.mFontS);
	}

	public Scene onLoadScene() {
		// Logs the frame rate from the engine's update loop.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// Two layers; everything here goes on layer 0 from getFirstChild, and within it later
		// attachChild calls are drawn over earlier ones.
		this.scene = new Scene(2);
		this.scene.setOnAreaTouchListener(this);

		final ColorBackground bgcolor = new ColorBackground(1, 110 / 255f, 0, 1);
		// setColor replaces the colour given to the constructor, so only this colour shows.
		bgcolor.setColor(0, 21 / 255f, 57 / 255f, 1);
		this.scene.setBackground(bgcolor);

		// PhysicsFactory Settings
		this.mPhysicsWorld = new PhysicsWorld(new Vector2(0, 30f), false);
		// The ground sits just below the screen at y 480. The roof at y -960 and side walls 1440
		// tall, from -960 to 480, enclose a space 960 units above the screen where new bears drop
		// in and where bears gather under upward gravity during the Next sequence.
		final Shape ground = new Rectangle(-2, CAMERA_HEIGHT, CAMERA_WIDTH, 2);
		final Shape roof = new Rectangle(0, -960, CAMERA_WIDTH, 2);
		final Shape left = new Rectangle(-2, -960, 2, 1440);
		final Shape right = new Rectangle(CAMERA_WIDTH, -960, 2, 1440);

		// Arguments are density, elasticity and friction: the ground bounces a little at 0.3, the
		// roof not at all and the sides fully at 1.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0.0f,
				0.3f, 0.5f);
		final FixtureDef topwallFixtureDef = PhysicsFactory.createFixtureDef(
				0, 0, 0.5f);
		final FixtureDef sidewallFixtureDef = PhysicsFactory.createFixtureDef(
				0, 1f, 0.5f);
		// EntityLayer setting To Create object

		PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground,
				BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, roof,
				BodyType.StaticBody, topwallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, left,
				BodyType.StaticBody, sidewallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, right,
				BodyType.StaticBody, sidewallFixtureDef);

		// Background strip across the bottom 256 units of the screen, from y 224 to 480.
		this.mBgimg = new Sprite(0, 224, CAMERA_WIDTH, 256, this.bgimgt);
		this.scene.getFirstChild().attachChild(this.mBgimg);
		this.scene.getFirstChild().attachChild(ground);
		this.scene.getFirstChild().attachChild(roof);
		this.scene.getFirstChild().attachChild(left);
		this.scene.getFirstChild().attachChild(right);

		// Our Using Flower create

		this.mUsing = new Sprite(5, 5, 64, 32, this.usingt);
		// Legend of the 12 flower images in two rows of six at y 42 and 72, 30 units apart.
		this.mUsingf[0] = new Sprite(5, 42, 30, 30, this.flowert[0]);
		this.mUsingf[1] = new Sprite(35, 42, 30, 30, this.flowert[1]);
		this.mUsingf[2] = new Sprite(65, 42, 30, 30, this.flowert[2]);
		this.mUsingf[3] = new Sprite(95, 42, 30, 30, this.flowert[3]);
		this.mUsingf[4] = new Sprite(125, 42, 30, 30, this.flowert[4]);
		this.mUsingf[5] = new Sprite(155, 42, 30, 30, this.flowert[5]);
		this.mUsingf[6] = new Sprite(5, 72, 30, 30, this.flowert[6]);
		this.mUsingf[7] = new Sprite(35, 72, 30, 30, this.flowert[7]);
		this.mUsingf[8] = new Sprite(65, 72, 30, 30, this.flowert[8]);
		this.mUsingf[9] = new Sprite(95, 72, 30, 30, this.flowert[9]);
		this.mUsingf[10] = new Sprite(125, 72, 30, 30, this.flowert[10]);
		this.mUsingf[11] = new Sprite(155, 72, 30, 30, this.flowert[11]);

		this.scene.getFirstChild().attachChild(this.mUsing);
		this.scene.getFirstChild().attachChild(this.mUsingf[0]);
		this.scene.getFirstChild().attachChild(this.mUsingf[1]);
		this.scene.getFirstChild().attachChild(this.mUsingf[2]);
		this.scene.getFirstChild().attachChild(this.mUsingf[3]);
		this.scene.getFirstChild().attachChild(this.mUsingf[4]);
		this.scene.getFirstChild().attachChild(this.mUsingf[5]);
		this.scene.getFirstChild().attachChild(this.mUsingf[6]);
		this.scene.getFirstChild().attachChild(this.mUsingf[7]);
		this.scene.getFirstChild().attachChild(this.mUsingf[8]);
		this.scene.getFirstChild().attachChild(this.mUsingf[9]);
		this.scene.getFirstChild().attachChild(this.mUsingf[10]);
		this.scene.getFirstChild().attachChild(this.mUsingf[11]);
		// Random order of all 144 flower pairs

		int flowerc = 0;
		// Lists every ordered pair (i, j) of flower images, equal pairs included, so entry i*12+j
		// holds (i, j): entry 13 is (1, 1) and entry 143 is (11, 11).
		for (int i = 0; i < 12; i++) // 꽃 번호
		{
			for (int j = 0; j < 12; j++)
			{
				this.flowersetting[flowerc][0] = i;
				this.flowersetting[flowerc][1] = j;
				flowerc++;
			}
		}
		// Random ShuffleRandom Setting
		String[] arrayt = new String[144];
		// The indices are shuffled as strings through Arrays.asList, which writes the new order
		// back into arrayt, and are then parsed back to ints.
		int[] arraytt = new int[144];
		for (int i = 0; i < 144; i++) {
			arrayt[i] = i + "";
		}
		java.util.Collections.shuffle(java.util.Arrays.asList(arrayt));
		for (int i = 0; i < 144; i++) {
			arraytt[i] = Integer.parseInt(arrayt[i]);
		}
		// A copy is needed because writing flowersetting[i] in place would overwrite entries that
		// a later arraytt value still points to.
		final int[][] flowersettingtemp = new int[144][2];
		for (int i = 0; i < 144; i++) {
			flowersettingtemp[i][0] = this.flowersetting[arraytt[i]][0];
			flowersettingtemp[i][1] = this.flowersetting[arraytt[i]][1];
		}
		for (int i = 0; i < 144; i++) {
			this.flowersetting[i][0] = flowersettingtemp[i][0];
			this.flowersetting[i][1] = flowersettingtemp[i][1];
		}

		// Start the countdown with one bear
		this.countdownstate = 1;
		// Bear 0 is the only bear, so it is the first correct answer.
		this.bearcount = 1;
		// enableLimit keeps each joint made from jd within lowerAngle and upperAngle. jd is one
		// shared def and initialize only resets bodies and anchors, so a joint gets the limits
		// last set: here the flower joints come before the limits are set and get the def's
		// default of zero, while in the rebuild loop they get the 15 degrees left from the
		// previous bear.
		this.jd.enableLimit = true;
		this.jd.collideConnected = false;

		// Bear & Sprite & Body Settings
		this.mBearhead[0] = new Sprite(340, -150, 85, 65, this.bearheadt);
		this.mBearbody[0] = new Sprite(this.mBearhead[0].getX() + 8,
				this.mBearhead[0].getY() + 50, 71, 60, this.bearbodyt);

		// Flowers on the head
		this.mFlower[0][0] = new Sprite(this.mBearhead[0].getX() + 5,
				this.mBearhead[0].getY(), 25, 25,
				this.flowert[this.flowersetting[0][0]]);
		this.mFlower[0][1] = new Sprite(this.mBearhead[0].getX() + 56,
				this.mBearhead[0].getY(), 25, 25,
				this.flowert[this.flowersetting[0][1]]);
		// The body is a circle and the head a box; collideConnected false keeps parts joined to
		// each other from colliding.
		this.Bearbody[0] = PhysicsFactory.createCircleBody(this.mPhysicsWorld,
				this.mBearbody[0], BodyType.DynamicBody, this.fixtureDef);
		this.Bearhead[0] = PhysicsFactory.createBoxBody(this.mPhysicsWorld,
				this.mBearhead[0], BodyType.DynamicBody, this.fixtureDef);

		// 꽃 2개 셋팅
		this.Flower[0][0] = PhysicsFactory.createCircleBody(this.mPhysicsWorld,
				this.mFlower[0][0], BodyType.DynamicBody, this.fixtureDef);
		this.Flower[0][1] = PhysicsFactory.createCircleBody(this.mPhysicsWorld,
				this.mFlower[0][1], BodyType.DynamicBody, this.fixtureDef);

		// Register
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				this.mBearhead[0], this.Bearhead[0], true, true));
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				this.mBearbody[0], this.Bearbody[0], true, true));
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				this.mFlower[0][0], this.Flower[0][0], true, true));
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				this.mFlower[0][1], this.Flower[0][1], true, true));

		// adding touch & Sprite
		this.scene.registerTouchArea(this.mBearhead[0]);
		this.scene.registerTouchArea(this.mBearbody[0]);
		this.scene.getFirstChild().attachChild(this.mBearbody[0]);
		this.scene.getFirstChild().attachChild(this.mBearhead[0]);
		this.scene.getFirstChild().attachChild(this.mFlower[0][0]);
		this.scene.getFirstChild().attachChild(this.mFlower[0][1]);

		// 정글짐 꽃 2개를 등록시켜 주면서 회전에 대한 처리와 몸이 튕기는 범위 지정
		this.jd.initialize(this.Bearhead[0], this.Flower[0][0],
				this.Flower[0][0].getWorldCenter());
		this.mPhysicsWorld.createJoint(this.jd);
		this.jd.initialize(this.Bearhead[0], this.Flower[0][1],
				this.Flower[0][1].getWorldCenter());
		this.mPhysicsWorld.createJoint(this.jd);
		// 머리와 몸 체결
		this.jd.lowerAngle = -15 * (float) Math.PI / 180;
		// The head may swing 15 degrees each way about the anchor from getTopPoint.
		this.jd.upperAngle = 15 * (float) Math.PI / 180;
		this.jd.initialize(this.Bearbody[0], this.Bearhead[0],
				this.getTopPoint(this.mBearhead[0], this.Bearbody[0]));
		this.mPhysicsWorld.createJoint(this.jd);

		// UFO
		this.mUfo = new Sprite(232, -128, 256, 128, this.ufot);
		// The beam hangs from y 64 under the UFO; it is attached only during steps 31 to 49 of the
		// Next sequence.
		this.mUfol = new Sprite(305, 64, 110, 500, this.ufolt);

		// Hint
		this.mHint[0] = new Sprite(5, 110, 50, 40, this.bearheadt);
		// The life markers reuse the bear head image; bearlife starts at 2 to match these two.
		this.mHint[1] = new Sprite(60, 110, 50, 40, this.bearheadt);
		this.scene.getFirstChild().attachChild(this.mHint[0]);
		this.scene.getFirstChild().attachChild(this.mHint[1]);

		// Room for 10 characters; the longest text, 2000ms at the start of a round, needs 6.
		final ChangeableText remainTimeText = new ChangeableText(620, 80, this.mFont, "",
				"0000000000".length());
		this.scene.getFirstChild().attachChild(remainTimeText);

		// Created here but attached only on the result screens, where correctbear and wrongbear
		// set its text and position.
		this.turnpointText = new ChangeableText(360, 232, this.mFontS, "",
				"0000000".length());

		this.totalpointText = new ChangeableText(360, 352, this.mFontS, "",
				"000000000".length());

		// Fires every 0.02 s of engine time for the life of the scene and drives all timed game
		// logic.
		this.scene.registerUpdateHandler(new TimerHandler(0.02f, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						// remove 처리
						
						if (bearcount > 25)
							bearstart = bearcount - 25;

						// Update ElapsedTime
						elapsedtotal = mEngine.getSecondsElapsedTotal();
						// Steps once per tick by nextstagecount: 0 shows the UFO, 1 to 29 lower
						// it, 30 to 49 turn gravity upward with the beam shown, 50 to 79 raise it,
						// 80 to 99 pull harder, 100 rebuilds the bears, 101 to 169 hold them high,
						// and 170 drops them and restarts the countdown.
						if (nextstage == 1) {
							// Step 0 attaches the UFO at its start y of -128 and plays its sound
							// once.
							if (nextstagecount < 1) {

								scene.getFirstChild().attachChild(mUfo);
								mUfoSound.play();
								nextstagecount++;
							} else if (nextstagecount > 0 && nextstagecount < 30) {
								// The UFO comes down 5 px per tick. Over ticks 1 to 29, y goes
								// from -128 to 12 and ufop ends at 29.
								mUfo.setPosition(232, ufop * 5 - 128);
								nextstagecount++;
								ufop++;
							} else if (nextstagecount == 30) {
								// Negative y gravity pulls upward, lifting the bears toward the
								// roof.
								mPhysicsWorld.setGravity(new Vector2(0, -50));
								nextstagecount++;
							} else if (nextstagecount > 30 && nextstagecount < 50) {
								// Detaching both and then attaching the UFO after the beam keeps
								// each attached once and puts the UFO later in the layer, so it
								// is drawn over the beam.
								scene.getFirstChild().detachChild(mUfo);
								scene.getFirstChild().detachChild(mUfol);

								scene.getFirstChild().attachChild(mUfol);
								scene.getFirstChild().attachChild(mUfo);
								mPhysicsWorld
										.setGravity(new Vector2(0, -50));
								nextstagecount++;
							} else if (nextstagecount > 49
									&& nextstagecount < 80) {
								scene.getFirstChild().detachChild(mUfol);
								// The UFO goes back up. Over 30 ticks ufop falls from 29 to -1, so
								// the last y set is -128, just above the screen.
								mUfo.setPosition(232, ufop * 5 - 128);
								nextstagecount++;
								ufop--;
							} else if (nextstagecount >= 80
									&& nextstagecount < 100) {
								// Stronger upward pull while the UFO is gone; ufop goes back to 0
								// for the next sequence.
								mPhysicsWorld.setGravity(new Vector2(0, -100));
								nextstagecount++;

								ufop = 0;
								scene.getFirstChild().detachChild(mUfo);
							}

							// Common
							else if (nextstagecount == 100) {
								// At -400 the bears rebuilt below are pulled up toward the roof at
								// once.
								mPhysicsWorld.setGravity(new Vector2(0,
										-400));
								// The Next touch has already raised bearcount, so the newest index
								// bearcount-1 has no body yet. Only the bears before it are
								// destroyed. Past 25 bears bearstart has moved on by one since the
								// Next touch, so the bear that leaves play goes too.
								for (int i = bearstart > 0 ? bearstart - 1 : 0; i < bearcount - 1; i++) {
									mPhysicsWorld.unregisterPhysicsConnector(mPhysicsWorld.getPhysicsConnectorManager()
											.findPhysicsConnectorByShape(mBearhead[i]));
									mPhysicsWorld.unregisterPhysicsConnector(mPhysicsWorld.getPhysicsConnectorManager()
											.findPhysicsConnectorByShape(mBearbody[i]));
									mPhysicsWorld.unregisterPhysicsConnector(mPhysicsWorld.getPhysicsConnectorManager()
											.findPhysicsConnectorByShape(mFlower[i][0]));
									mPhysicsWorld.unregisterPhysicsConnector(mPhysicsWorld.getPhysicsConnectorManager()
											.findPhysicsConnectorByShape(mFlower[i][1]));
									// The connectors are unregistered first, so none is left
									// pointing at a body destroyed here.
									mPhysicsWorld.destroyBody(Bearhead[i]);
									mPhysicsWorld.destroyBody(Bearbody[i]);
									mPhysicsWorld.destroyBody(Flower[i][0]);
									mPhysicsWorld.destroyBody(Flower[i][1]);

									scene.getFirstChild().detachChild(
											mBearhead[i]);
									scene.getFirstChild().detachChild(
											mBearbody[i]);
									scene.getFirstChild().detachChild(
											mFlower[i][0]);
									scene.getFirstChild().detachChild(
											mFlower[i][1]);
								}

								// Recreate the bears in shuffled order

								// make Array
								String[] yt = new String[bearcount];
								int[] ytt = new int[bearcount];

								// Slots below bearstart stay null; only bearstart to bearcount-1
								// are filled and shuffled, so ytt holds those indices in random
								// order. With bearstart 0 and bearcount 3, ytt might become 2, 0,
								// 1.
								for (int i = bearstart; i < bearcount; i++) {
									yt[i] = i + "";
								}
								// Shuffle only the filled part of the array

								java.util.Collections.shuffle(java.util.Arrays.asList(yt).subList(bearstart, bearcount));

								for (int i = bearstart; i < bearcount; i++) {
									ytt[i] = Integer.parseInt(yt[i]);
								}
								// Make
								for (int i = bearstart; i < bearcount; i++) {
									// Each bear keeps its index and so its flower pair; only the
									// order of creating and attaching changes. Every rebuilt bear
									// starts at the same point, x 340 and y -300.
									mBearhead[ytt[i]] = new Sprite(340, -300,
											85, 65, bearheadt);
									mBearbody[ytt[i]] = new Sprite(
											mBearhead[ytt[i]].getX() + 8,
											mBearhead[ytt[i]].getY() + 50, 71,
											60, bearbodyt);

									mFlower[ytt[i]][0] = new Sprite(
											mBearhead[ytt[i]].getX() + 5,
											mBearhead[ytt[i]].getY(), 25, 25,
											flowert[flowersetting[ytt[i]][0]]);
									mFlower[ytt[i]][1] = new Sprite(
											mBearhead[ytt[i]].getX() + 56,
											mBearhead[ytt[i]].getY(), 25, 25,
											flowert[flowersetting[ytt[i]][1]]);

									// Bodies are made from the sprites' current positions, so the
									// sprites must be placed before these calls.
									Bearbody[ytt[i]] = PhysicsFactory
											.createCircleBody(mPhysicsWorld,
													mBearbody[ytt[i]],
													BodyType.DynamicBody,
													fixtureDef);
									Bearhead[ytt[i]] = PhysicsFactory
											.createBoxBody(mPhysicsWorld,
													mBearhead[ytt[i]],
													BodyType.DynamicBody,
													fixtureDef);

									// 꽃 2개 셋팅
									Flower[ytt[i]][0] = PhysicsFactory
											.createCircleBody(mPhysicsWorld,
													mFlower[ytt[i]][0],
													BodyType.DynamicBody,
													fixtureDef);
									Flower[ytt[i]][1] = PhysicsFactory
											.createCircleBody(mPhysicsWorld,
													mFlower[ytt[i]][1],
													BodyType.DynamicBody,
													fixtureDef);

									// Register
									mPhysicsWorld
											.registerPhysicsConnector(new PhysicsConnector(
													mBearhead[ytt[i]],
													Bearhead[ytt[i]], true, true));
									mPhysicsWorld
											.registerPhysicsConnector(new PhysicsConnector(
													mBearbody[ytt[i]],
													Bearbody[ytt[i]], true, true));
									mPhysicsWorld
											.registerPhysicsConnector(new PhysicsConnector(
													mFlower[ytt[i]][0],
													Flower[ytt[i]][0], true,
													true));
									mPhysicsWorld
											.registerPhysicsConnector(new PhysicsConnector(
													mFlower[ytt[i]][1],
													Flower[ytt[i]][1], true,
													true));

									// adding touch & Sprite
									scene.registerTouchArea(mBearhead[ytt[i]]);
									scene.registerTouchArea(mBearbody[ytt[i]]);
									scene.getFirstChild().attachChild(
											mBearbody[ytt[i]]);
									scene.getFirstChild().attachChild(
											mBearhead[ytt[i]]);
									scene.getFirstChild().attachChild(
											mFlower[ytt[i]][0]);
									scene.getFirstChild().attachChild(
											mFlower[ytt[i]][1]);

									// 정글짐 꽃 2개를 등록시켜 주면서 회전에 대한 처리와 몸이 튕기는
									// 범위 지정
									jd.initialize(Bearhead[ytt[i]],
											Flower[ytt[i]][0], Flower[ytt[i]][0]
													.getWorldCenter());
									mPhysicsWorld.createJoint(jd);
									jd.initialize(Bearhead[ytt[i]],
											Flower[ytt[i]][1], Flower[ytt[i]][1]
													.getWorldCenter());
									mPhysicsWorld.createJoint(jd);
									// 머리와 몸 체결
									jd.lowerAngle = -15 * (float) Math.PI / 180;
									jd.upperAngle = 15 * (float) Math.PI / 180;
									jd.initialize(
											Bearbody[ytt[i]],
											Bearhead[ytt[i]],
											getTopPoint(mBearhead[ytt[i]],
													Bearbody[ytt[i]]));
									mPhysicsWorld.createJoint(jd);
								}

								nextstagecount++;
							} else if (nextstagecount == 101) {
								// The upward pull then holds through the wait steps 102 to 169.
								mPhysicsWorld.setGravity(new Vector2(0, -400));
								nextstagecount++;
							} else if (nextstagecount > 101
									&& nextstagecount < 170) {
								nextstagecount++;
							} else if (nextstagecount == 170)
							{
								// Gravity goes back to pulling down, so the stacked bears fall.
								// Setting countdownstate to 1 starts a fresh 20 s countdown on the
								// next tick.
								mPhysicsWorld.setGravity(new Vector2(0, 30));
								mFallSound.play();
								countdownstate = 1;
								nextstagecount = 0;
								nextstage = 0;
							}
						} else {
							// Outside the Next sequence, removes each wrong-bear label once more
							// than 1 s has passed since bearnumview showed it, and resets the
							// state to 0 so the bear reacts to touches again.
							for (int i = bearstart; i < bearcount; i++) {
								if (wrongbearstate[i] == 2
										&& wrongbeartime[i] + 1 < elapsedtotal) {
									scene.getFirstChild()
											.detachChild(mBaloon[i]);
									scene.getFirstChild().detachChild(mIam[i]);

									scene.getFirstChild()
											.detachChild(mNum[i][1]);
									scene.getFirstChild()
											.detachChild(mNum[i][0]);
									scene.getFirstChild()
											.detachChild(mImgnum[i]);

									wrongbearstate[i] = 0;
								}
							}
						}
						// Runs during a round and on the tick that starts one; correctbear and a
						// final loss set countdownstate to 0, which stops it.
						if (countdownstate != 0)
						// Play Time Check
						{
							// pptime is the time left in hundredths of a second, truncated toward
							// zero. For example, 12.345 s left gives 1234, which is shown with an
							// "ms" suffix. It is computed before deadline is reset, so on the tick
							// where countdownstate is 1 it still comes from the old deadline.
							pptime = (int) ((deadline - elapsedtotal) * 100);
							// Starting a round sets a deadline 20 s after the current time.
							if (countdownstate == 1) {
								deadline = elapsedtotal + 20;
								countdownstate = 2;
							}
							// The timeout fires on the first tick at or past the deadline. timedout
							// stops a second tick from handling it again.
							if (deadline <= elapsedtotal && deadline != 0 && timedout == 0
									&& countdownstate == 2) {
								timedout = 1;
								// Bear Lose
								if (bearlife == 0)
									wrongbear(0);
								else {
									// A timeout with lives left costs a life like a wrong touch
									// but shows no label, and restarts the 20 s countdown.
									mOh.play();
									scene.getFirstChild().detachChild(
											mHint[bearlife - 1]);
									bearlife--;
									deadline = elapsedtotal + 20;
									timedout = 0;
								}
							} else if (pptime > 0) {
								// The text is refreshed only on ticks where no timeout is handled.
								remainTimeText.setText(pptime + "ms");
							} else if ((deadline - elapsedtotal) < 0)
								remainTimeText.setText("0ms");
						}

					}
				}));

		// Registering The PhysicsWorld to the mainUpdateloop
		this.scene.registerUpdateHandler(this.mPhysicsWorld);

		return this.scene;
	}

	// Get Body Point
	Vector2 getTopPoint(final Sprite shape, final Body body) {
		// Half the sprite's scaled height, converted to physics units at 32 pixels per unit: the
		// 65-unit head gives 32.5/32, about 1.02.
		final float h = shape.getHeightScaled() * 0.5f / 32;
		final Vector2 pnt = body.getPosition();
		// y grows downward, so subtracting moves the point up: for bear 0 the body centre at pixel
		// y -70 gives an anchor at -102.5, 32.5 above it.
		pnt.y -= h;
		return pnt;
	}

	Vector2 getBottomPoint(final Sprite shape, final Body body) {
		// The same half-height as getTopPoint, added so the point moves down instead.
		final float h = shape.getHeightScaled() * 0.5f / 32;
		final Vector2 pnt = body.getPosition();
		pnt.y += h;
		return pnt;
	}

	/**
	 * Ends a won round: stops the countdown, adds this round's points, submits the total to the
	 * leaderboard and shows the result screen with Home and Next.
	 */
	private void correctbear(final int i) {

		// countdownstate 0 stops both the countdown and the timeout check in the timer handler.
		countdownstate = 0;
		// The score submitted is the total with this round's pptime added.
		this.totalpoint += this.pptime;
		// The leaderboard callbacks only set the activity result; a failure also shows a toast
		// with the message.
		final Score s = new Score(
				this.totalpoint, null);
		final Leaderboard l = new Leaderboard(
				"706766");
		s.submitTo(l, new Score.SubmitToCB() {
			@Override
			public void onSuccess(final boolean newHighScore) {
				hardgame.this
						.setResult(RESULT_OK);
			}

			@Override
			public void onFailure(final String exceptionMessage) {
				Toast.makeText(hardgame.this,
						"Error (" + exceptionMessage
								+ ") posting score.", Toast.LENGTH_SHORT).show();

				hardgame.this
						.setResult(RESULT_CANCELED);
			}
		});
		// Unregister
		for (int j = bearstart; j < bearcount; j++) {
			// Unregistering every active bear keeps further touches from scoring or costing lives
			// while the result screen is up.
			scene.unregisterTouchArea(this.mBearhead[j]);
			scene.unregisterTouchArea(this.mBearbody[j]);
		}

		this.sCorrect.play();
		// The result panel covers the lower part of the screen, with Home on the left and Next on
		// the right above it.
		this.mCorrect = new Sprite(104, 224, 512, 256, this.correct);
		this.mHome = new Sprite(72, 180, 192, 64, this.homet);
		this.mNext = new Sprite(456, 180, 192, 64, this.nextt);

		this.turnpointText.setText(this.pptime + "P");
		this.totalpointText.setText(this.totalpoint + "P");

		this.turnpointText.setPosition(375, 247);
		this.totalpointText.setPosition(375, 345);

		this.scene.getFirstChild().attachChild(this.mCorrect);
		this.scene.getFirstChild().attachChild(this.mHome);
		this.scene.getFirstChild().attachChild(this.mNext);
		this.scene.getFirstChild().attachChild(this.turnpointText);
		this.scene.getFirstChild().attachChild(this.totalpointText);
		// Home and Next become touch areas only here, so onAreaTouched can match them only after a
		// win.
		this.scene.registerTouchArea(this.mHome);
		this.scene.registerTouchArea(this.mNext);
	}

	/**
	 * Handles a wrong touch or a timeout. With bearlife 0 it ends the game: the countdown stops,
	 * bears stop taking touches and the failure screen offers Restart and Home. Otherwise it
	 * restarts the 20 s countdown, labels bear i and removes one life marker.
	 */
	private void wrongbear(final int i) {
		// Life Check
		if (bearlife == 0) {
			countdownstate = 0;
			for (int j = bearstart; j < bearcount; j++) {
				scene.unregisterTouchArea(this.mBearhead[j]);
				scene.unregisterTouchArea(this.mBearbody[j]);
			}
			this.sWrong.play();
			this.turnpointText.setPosition(410, 247);
			this.totalpointText.setPosition(390, 345);

			// The turn line always reads 0P here, and the total is shown without adding any points
			// for this round.
			this.turnpointText.setText("0P");
			this.totalpointText.setText(this.totalpoint + "P");

			this.mWrong = new Sprite(104, 224, 512, 256, this.wrong);
			this.mRestart = new Sprite(72, 180, 192, 64, this.restartt);
			this.mHome = new Sprite(456, 180, 192, 64, this.homet);

			this.scene.getFirstChild().attachChild(this.mWrong);
			this.scene.getFirstChild().attachChild(this.mRestart);
			this.scene.getFirstChild().attachChild(this.mHome);
			this.scene.getFirstChild().attachChild(this.turnpointText);
			this.scene.getFirstChild().attachChild(this.totalpointText);

			this.scene.registerTouchArea(this.mHome);
			this.scene.registerTouchArea(this.mRestart);
		}
		// Lose And Create
		else {
			this.mOh.play();
			// A wrong touch also restarts the round's time, giving a fresh 20 s.
			this.deadline = this.elapsedtotal + 20;
			bearnumview(i);
			// Life LookUp

			this.scene.getFirstChild().detachChild(this.mHint[bearlife - 1]);

			// Decremented after the detach, so with bearlife 2 mHint[1] goes first and with 1
			// mHint[0].
			this.bearlife--;
		}
	}

	/**
	 * Shows a balloon over bear i with its 1-based number and a suffix image, then records the
	 * time so the timer can remove it.
	 */
	public void bearnumview(final int i) { // Bear ViewCount Max 3
											// Digit Max 3
		// Devide Calc
		this.bearnum[0] = 0;
		this.bearnum[1] = 0;
		this.bearnum[2] = 0;
		int ic = 0;
		// Splits i+1 into decimal digits, ones first: i 22 gives 23, so bearnum[0] is 3 and
		// bearnum[1] is 2.
		int k = i + 1;
		while (k != 0) {
			this.bearnum[ic] = k % 10;
			k = k / 10;
			ic++;
		}
		// Expresson
		final float starty = this.mBearhead[i].getY();
		float startx;
		// Clamping x at 570 keeps the label inside the 720-wide camera: the suffix, its rightmost
		// sprite, ends at 570+140 = 710.
		if (this.mBearhead[i].getX() > 570)
		{
			startx = 570;
		}
		else startx = this.mBearhead[i].getX();

		// The label is placed from the head's position at this moment and is attached to the
		// layer, so it does not follow the bear afterwards.
		this.mBaloon[i] = new Sprite(30 + startx, starty - 64, 128, 64,
				this.baloont);
		this.mIam[i] = new Sprite(50 + startx, starty - 50, 32, 32, this.iam);

		this.scene.getFirstChild().attachChild(this.mBaloon[i]);
		this.scene.getFirstChild().attachChild(this.mIam[i]);

		// Attach Num
		this.mNum[i][1] = new Sprite(85 + startx, starty - 50, 20, 32,
				this.num[this.bearnum[1]]);
		// Tens digit at x+85 and ones at x+100; a number below 10 shows a leading 0, so bear index
		// 4 reads 0 then 5.
		this.scene.getFirstChild().attachChild(this.mNum[i][1]);
		this.mNum[i][0] = new Sprite(100 + startx, starty - 50, 20, 32,
				this.num[this.bearnum[0]]);
		this.scene.getFirstChild().attachChild(this.mNum[i][0]);

		// Attach ImgNum
		switch (this.bearnum[0]) {
		// The suffix depends on the ones digit alone: 1 gives imgst, 2 imgnd, 3 imgrd and every
		// other digit imgth.
		case 0:
			this.mImgnum[i] = new Sprite(startx + 120, starty - 50, 20, 32,
					this.imgth);
			break;
		case 1:
			this.mImgnum[i] = new Sprite(startx + 120, starty - 50, 20, 32,
					this.imgst);
			break;
		case 2:
			this.mImgnum[i] = new Sprite(startx + 120, starty - 50, 20, 32,
					this.imgnd);
			break;
		case 3:
			this.mImgnum[i] = new Sprite(startx + 120, starty - 50, 20, 32,
					this.imgrd);
			break;
		case 4:
			this.mImgnum[i] = new Sprite(startx + 120, starty - 50, 20, 32,
					this.imgth);
			break;
		case 5:
			this.mImgnum[i] = new Sprite(startx + 120, starty - 50, 20, 32,
					this.imgth);
			break;
		case 6:
			this.mImgnum[i] = new Sprite(startx + 120, starty - 50, 20, 32,
					this.imgth);
			break;
		case 7:
			this.mImgnum[i] = new Sprite(startx + 120, starty - 50, 20, 32,
					this.imgth);
			break;
		case 8:
			this.mImgnum[i] = new Sprite(startx + 120, starty - 50, 20, 32,
					this.imgth);
			break;
		case 9:
			this.mImgnum[i] = new Sprite(startx + 120, starty - 50, 20, 32,
					this.imgth);
			break;
		}

		this.scene.getFirstChild().attachChild(this.mImgnum[i]);
		// wrongbearstate Time Storage;
		this.wrongbeartime[i] = this.elapsedtotal;
		// State 2 together with this time lets the timer detach the five label sprites after 1 s
		// and reset the state.
		this.wrongbearstate[i] = 2;
	}

	// After engine ready
	public void onLoadComplete() {

		// Lets the vibrate call in onAreaTouched work.
		this.mEngine.enableVibrator(this);

	}

	/**
	 * Acts only on the down action: bear touches decide right or wrong, result-screen buttons move
	 * on, and every down on a registered area vibrates for 100 ms. Other actions return false.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		// Get Area
		if (pSceneTouchEvent.isActionDown()) {

			// Only bears from bearstart on count; the touched sprite matches at most one index, so
			// correctbear or wrongbear runs at most once per touch.
			for (int i = bearstart; i < bearcount; i++) {
				if (pTouchArea == this.mBearhead[i] || pTouchArea == this.mBearbody[i]) {
					// The newest bear, at bearcount-1, is the only correct answer.
					if (pTouchArea == this.mBearhead[bearcount - 1]
							|| pTouchArea == this.mBearbody[bearcount - 1])
						correctbear(bearcount);
					// 저장된 회수와 화면상의 회수가 같다면 정답 - 처리
					else {// 저장된 회수와 화면상의 회수가 다르면 체크해서 처리
						// A bear whose label is still up, in state 1 or 2, is ignored, so a quick
						// second touch on it costs no second life.
						if (this.wrongbearstate[i] == 0) {
							this.wrongbearstate[i] = 1;
							wrongbear(i);
						}
					}
				}
			}

			// Next goes on with another bear unless all 144 pairs are used, in which case the
			// activity restarts and onLoadScene shuffles the pairs again.
			if (pTouchArea == this.mNext) {
				if (bearcount == 144) {
					finish();
					this.startActivity(new Intent(this, hardgame.class));
				} else {
					this.nextstage = 1;
					// Raising bearcount now makes the new index the correct bear; its body is made
					// at step 100 of the sequence.
					bearcount++;
				}
				// The result screen is removed in both Next cases.
				this.scene.unregisterTouchArea(this.mHome);
				this.scene.unregisterTouchArea(this.mNext);
				this.scene.getFirstChild().detachChild(this.mCorrect);
				this.scene.getFirstChild().detachChild(this.mNext);
				this.scene.getFirstChild().detachChild(this.mHome);
				this.scene.getFirstChild().detachChild(this.turnpointText);
				this.scene.getFirstChild().detachChild(this.totalpointText);

			} else if (pTouchArea == this.mRestart) {
				// Restart and Home replace this activity: finish ends it and startActivity opens a
				// new hardgame or main.
				finish();
				this.startActivity(new Intent(this, hardgame.class));
			} else if (pTouchArea == this.mHome) {
				finish();
				this.startActivity(new Intent(this, main.class));
			}
			this.mEngine.vibrate(100);

			return true;
		}

		return false;
	}

}
