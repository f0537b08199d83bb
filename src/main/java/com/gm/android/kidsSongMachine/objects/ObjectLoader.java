/*
 * Builds the set of scene objects for each screen of the app and swaps them into the running
 * graphics loop. chargeLevel stops the current sound and runs one per-level builder. The builder
 * starts that level's music and fills a fresh list with backgrounds, rotating scenery, vehicles
 * and touchable props. chargeLevel then calls killMe on every object ThreadGraphics currently
 * holds and hands the new list to a ThreadAdderAllObject thread. The shared state is static: the
 * singleton, the context, levelToLoad and the world rotation centre on Objeto. Each scene builder
 * except home and menu ends with insertExitAdd, and the home screen starts a timer thread that
 * loads the menu.
 */
package com.gm.android.kidsSongMachine.objects;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.gm.android.kidsSongMachine.animation.Animation;
import com.gm.android.kidsSongMachine.concurrence.ThreadAdderAllObject;
import com.gm.android.kidsSongMachine.concurrence.ThreadGraphics;
import com.gm.android.kidsSongMachine.sound.SoundPlayer;
import com.gm.android.kidsSongMachineAds.main.R;

import java.util.LinkedList;
import java.util.List;

import static com.gm.android.kidsSongMachine.objects.ObjetoInteractive.INTERACTIVE_DO_NOTHING;
import static com.gm.android.kidsSongMachine.objects.ObjetoInteractive.INTERACTIVE_FRAME_ANIMATION;
import static com.gm.android.kidsSongMachine.objects.ObjetoInteractive.INTERACTIVE_GO_DISAPEAR_RETURN_TO_POSITION_STOP;
import static com.gm.android.kidsSongMachine.objects.ObjetoInteractive.INTERACTIVE_GO_DOWN_AND_RETURN;
import static com.gm.android.kidsSongMachine.objects.ObjetoPhysics.STATE_ACELERATE_LOOP_MOVEMENT;
import static com.gm.android.kidsSongMachine.objects.ObjetoPhysics.STATE_NORMAL_LOOP_DISAPEARED_MOVEMENT;
import static com.gm.android.kidsSongMachine.objects.ObjetoPhysics.STATE_NORMAL_LOOP_MOVEMENT;
import static com.gm.android.kidsSongMachine.objects.ObjetoPhysics.STATE_NORMAL_MOVEMENT;
import static com.gm.android.kidsSongMachine.objects.ObjetoPhysics.STATE_ROTATE_MOVEMENT;
import static com.gm.android.kidsSongMachine.objects.ObjetoPhysics.STATE_ROTATE_WAVE_MOVEMENT;
import static com.gm.android.kidsSongMachine.objects.ObjetoPhysics.STATE_ROTATE_WORLD_MOVEMENT;
import static com.gm.android.kidsSongMachine.objects.ObjetoPhysics.STATE_SPRING_MOVEMENT;

public class ObjectLoader {
	/**
	 * Log tag used only by the bus and train builders when they print the canvas size.
	 */
	private String tag = "ObjectLoader";

	/**
	 * Same value as HOME (7).
	 */
	public static final int defaultLevelToCharge = 7;
	/**
	 * Milliseconds the home cover stays on screen before chargeHomeObjects' timer thread loads
	 * MENU.
	 */
	static final long defaultTimeToChargeMenu = 2500;
	/**
	 * Read by chargeLevelToLoad. chargeLevel overwrites it with MENU on every call, so a later
	 * chargeLevelToLoad loads the menu unless the field is set again in between.
	 */
	public static int levelToLoad = 0;
	public static final int levels = 7;
	/**
	 * Derived as levels - 1, so 6, which is also the value of MENU.
	 */
	public static final int numberOfLevels = levels - 1;
	/** niveles **/
	public static final int SPACE = 0;
	public static final int SEA = 1;
	public static final int TRAIN = 2;
	public static final int SUBMARINE = 3;
	public static final int BALLOON = 4;
	public static final int BUS = 5;
	/**
	 * The value chargeLevel writes into levelToLoad, and the level the home timer thread loads.
	 */
	public static final int MENU = 6;
	/**
	 * Equals levels (7), one past MENU; chargeLevel still has a case for it.
	 */
	public static final int HOME = 7;

	/** Tipos de recursos a devolver **/
	/** Recursos (grupo de objetos dibujables) */
	public static final int GRAPHICS = 0;
	/** Recursos (grupo de objetos con movimiento "fisico") */
	public static final int PHYSICS = 1;
	/** Recursos (grupo de objetos con posibilidad de interaccion) */
	public static final int INTERACTIVE = 2;
	/** Recursos (grupo de objetos con animación) */
	public static final int RESOURCES_FOR_NAVE = -1;
	/**
	 * These negative values are passed where other constructors take an R.drawable id.
	 * RESOURCES_FOR_NAVE goes to the SpaceShip, RESOURCES_FOR_ROBOT to the robot ObjetoSFX and
	 * RESOURCES_FOR_GO to the menu's GO button.
	 */
	public static final int RESOURCES_FOR_ASTRONAUT = -2;
	public static final int RESOURCES_FOR_ROBOT = -3;
	public static final int RESOURCES_FOR_GO = -4;
	public static final int RESOURCES_FOR_EXIT = -5;

	/** objectsInteractive variables **/
	List<Objeto> objectsInteractive;
	/** Singleton instance */
	private static ObjectLoader objectLoader;
	/**
	 * Static, so every instance and every static caller shares it. It is overwritten by the
	 * constructor and by setContext. Builders read it through getContext to decode bitmaps.
	 */
	private static Context context;

	/**
	 * Reads the canvas size from ThreadGraphics, so the graphics side must already know its canvas
	 * dimensions when the first instance is created.
	 */
	public ObjectLoader(Context context) {
		ObjectLoader.context = context;
		objectsInteractive = new LinkedList<Objeto>();

		float width = ThreadGraphics.getCanvasWidth();
		float height = ThreadGraphics.getCanvasHeight();

		// Puts the world rotation centre at the horizontal middle and 1.5 canvas heights down,
		// e.g. 480x320 gives (240, 480). The bus and train builders overwrite this static value
		// with canvasHeight + 153. The constructor runs only once, so their value then stays for
		// every later scene.
		Objeto.setxRotationCenterWorld(width / 2);
		Objeto.setyRotationCenterWorld((height * 1.5f));
	}

	/**
	 * Get the class instance
	 * 
	 * @return instance of ObjectLoader
	 */
	public static ObjectLoader getInstance(Context context) {
		// Only the first call uses its context argument; later calls return the existing instance
		// and ignore the argument.
		if (objectLoader == null) {
			objectLoader = new ObjectLoader(context);
		}
		return objectLoader;
	}

	/**
	 * Loads whatever level is stored in the static levelToLoad.
	 */
	public void chargeLevelToLoad() {
		chargeLevel(levelToLoad);
	}

	/**
	 * Carga de los objetos dependendiendo del nivel
	 * 
	 * @param level
	 *            Nivel a cargar
	 */
	public void chargeLevel(int level) {
		// Stops the previous level's sound before the builder below starts this level's music.
		SoundPlayer.getInstance().stop();

		// Reset happens before building, so a builder that calls chargeLevel again, as the home
		// timer does, is unaffected by it.
		levelToLoad = MENU;

		// Fresh list owned by this call; each builder only appends to it.
		List<Objeto> objetos = new LinkedList<Objeto>();

		// Any value outside 0..7 falls to default and leaves the list empty. The old objects are
		// still killed, so the screen ends up with no objects.
		switch (level) {
		case SPACE:
			chargeSpaceObjects(objetos);
			break;
		case SEA:
			chargeSeaObjects(objetos);
			break;

		case TRAIN:
			chargeTrainObjects(objetos);
			break;

		case SUBMARINE:
			chargeSubmarineObjects(objetos);
			break;

		case BALLOON:
			chargeBalloonObjects(objetos);
			break;
		case BUS:
			chargeBusObjects(objetos);
			break;
		case MENU:
			chargeMenuObjects(objetos);
			break;
		case HOME:
			chargeHomeObjects(objetos);
			break;
		default:
			break;
		}

		// Builders run before the old objects are killed. A new level's music therefore starts
		// while the previous scene is still being drawn.
		killAllObjects();
		addAllObject(objetos);
	}

	/**
	 * Adds a full-canvas cover image, then starts a thread that waits defaultTimeToChargeMenu
	 * (2500 ms) and calls chargeLevel(MENU). That call kills the cover and builds the menu on the
	 * timer thread, not on the caller's thread.
	 */
	private void chargeHomeObjects(List<Objeto> objetos) {
		// Portada
		Objeto objeto = new Objeto(R.drawable.portada, 0, 0,
				ThreadGraphics.getCanvasWidth(),
				ThreadGraphics.getCanvasHeight());
		objetos.add(objeto);

		Thread t = new Thread() {
			@Override
			public void run() {
				try {
					Thread.sleep(defaultTimeToChargeMenu);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				chargeLevel(MENU);
			}
		};

		t.start();
	}

	/**
	 * Builds the main menu: the machine body, the song wheel and its shadow, three eye lights, the
	 * GO button, two gears and two looping bubbles, all positioned around the canvas centre.
	 */
	private void chargeMenuObjects(List<Objeto> objetos) {
		// Looping is switched on just for this play call and switched off again right after, so
		// later play calls start with looping off.
		SoundPlayer.getInstance().setLooping(true);
		SoundPlayer.getInstance().playResourceSound(R.raw.menu_ok);
		SoundPlayer.getInstance().setLooping(false);

		// Fondo montañas menu
		Objeto objeto = new Objeto(R.drawable.fondo, 0, 0,
				ThreadGraphics.getCanvasWidth(),
				ThreadGraphics.getCanvasHeight());
		objetos.add(objeto);

		// The machine image is a fixed 480x320 box centred on the canvas. On an 800x480 canvas,
		// centre (400, 240) gives xMachine = 160 and yMachine = 80.
		int widthMachine = 480;
		int heightMachine = 320;

		int centerX = ThreadGraphics.getCanvasWidth() / 2;
		int centerY = ThreadGraphics.getCanvasHeight() / 2;

		int halfObjectY = heightMachine / 2;
		int halfObjectX = widthMachine / 2;

		int xMachine = centerX - halfObjectX;
		int yMachine = centerY - halfObjectY;

		// Collects the wheel, shadow, eyes and both gears and is handed to EngranajeGrande below.
		// The big gear and the small gear are appended after that constructor has received the
		// list.
		List<Objeto> objectsForEngranajeChangeLevel = new LinkedList<Objeto>();

		int xMoveRuedaCanciones = 5; // editar el valor en el drawable cambia el
										// tamaño de draw no el de la imagen
		int yMoveRuedaCanciones = 20;

		int widthDrawnWheel = 181;
		int heightDrawnWheel = 182;
		// The wheel sits one drawn wheel-width right of the machine's left edge, minus 5, and half
		// a wheel-height plus 20 below its top. With xMachine 160 and yMachine 80 this gives (336,
		// 191).
		int xWheelCanciones = xMachine + widthDrawnWheel - xMoveRuedaCanciones;
		int yWheelCanciones = yMachine + heightDrawnWheel / 2
				+ yMoveRuedaCanciones;

		// ---------------- Rueda de canciones ----------------- //
		ObjetoInteractive wheelDibujos = new ObjetoInteractive(
				R.drawable.rueda_canciones, xWheelCanciones, yWheelCanciones,
				widthDrawnWheel, heightDrawnWheel, STATE_NORMAL_MOVEMENT, INTERACTIVE_FRAME_ANIMATION);
		// The shadow spins at 2.4 against the wheel's 0.4 while sharing the same box.
		wheelDibujos.setvRotation(0.4f);

		objectsForEngranajeChangeLevel.add(wheelDibujos);
		objetos.add(wheelDibujos);

		ObjetoInteractive wheelShadow = new ObjetoInteractive(
				R.drawable.sombra_rueda_seleccion, xWheelCanciones,
				yWheelCanciones, widthDrawnWheel, heightDrawnWheel, STATE_NORMAL_MOVEMENT,
				INTERACTIVE_FRAME_ANIMATION);
		wheelShadow.setvRotation(2.4f);

		objectsForEngranajeChangeLevel.add(wheelShadow);
		objetos.add(wheelShadow);

		// --------------- Máquina ------------------ //
		Objeto machineBody = new Objeto(R.drawable.machine_cuerpo, xMachine,
				yMachine, widthMachine, heightMachine);
		objetos.add(machineBody);

		// --------------- Luces ------------------//

		// valores de separacion de los ojos (pixeles)
		int separationLightEyes = 33;

		// --------------- luz izquierda ------------------//
		// ------- medidas dibujado --------.
		int widthDrawLeftLight = 97;
		int heightDrawLeftLight = 101;
		// ------- medidas reales de dibujado --------.
		int widthLeftLight = 34;
		int xMoveLeftEye = widthDrawLeftLight / 2;

		// --------------- luz central ------------------//
		// ------- medidas dibujado --------.
		int widthDrawCenterLight = 68;
		int heightCenterLight = 72;
		// ------- medidas reales de dibujado --------.
		int widthCenterLight = 25;

		// --------------- luz derecha ------------------//
		int widthRightLight = 55;
		int heightRightLight = 66;

		// Ojos en una misma x
		int xLight = centerX - widthDrawCenterLight - xMoveLeftEye - 5;
		// Ojos en una misma y
		int yLight = 60;

		ObjetoInteractive leftEye = new ObjetoInteractive(
				R.drawable.ojo_izqdo_parpadeo, R.drawable.ojo_izqdo_abierto,
				xLight, yLight, widthDrawLeftLight, heightDrawLeftLight,
				STATE_NORMAL_MOVEMENT, INTERACTIVE_FRAME_ANIMATION);
		objectsForEngranajeChangeLevel.add(leftEye);
		// Each eye gets a different setTimeLastChangeMax value (1500, 1000, 500 ms), so the three
		// clicked animations do not share one timing.
		leftEye.animationClicked.setTimeLastChangeMax(1500);
		objetos.add(leftEye);

		// Steps by the visible width 34, not the drawn width 97, so the drawn boxes overlap. With
		// xLight 279 this gives 279 + 34 + 33 = 346.
		int xCentralLight = xLight + widthLeftLight + separationLightEyes;
		// 101 - 72 = 29 moves the centre eye down so its bottom edge matches the left eye's: 60 +
		// 29 + 72 = 161 = 60 + 101.
		int heightDifferenceLeftCenter = heightDrawLeftLight
				- heightCenterLight;
		ObjetoInteractive centerEye = new ObjetoInteractive(
				R.drawable.ojo_central_parpadeo, R.drawable.ojo_central_abierto,
				xCentralLight, yLight + heightDifferenceLeftCenter,
				widthDrawCenterLight, heightCenterLight, STATE_NORMAL_MOVEMENT, INTERACTIVE_FRAME_ANIMATION);
		objectsForEngranajeChangeLevel.add(centerEye);
		centerEye.animationClicked.setTimeLastChangeMax(1000);
		objetos.add(centerEye);

		// 346 + 25 + 33 = 404 for the right eye. Its height difference 101 - 66 = 35 again aligns
		// its bottom edge at 161.
		int xRightLight = xCentralLight + widthCenterLight + separationLightEyes;
		int heightDifferenceLeftRight = heightDrawLeftLight
				- heightRightLight;
		ObjetoInteractive rightEye = new ObjetoInteractive(
				R.drawable.ojo_derecho_parpadeo, R.drawable.ojo_derecho_abierto,
				xRightLight, yLight + heightDifferenceLeftRight,
				widthRightLight, heightRightLight, STATE_NORMAL_MOVEMENT, INTERACTIVE_FRAME_ANIMATION);
		rightEye.animationClicked.setTimeLastChangeMax(500);
		objectsForEngranajeChangeLevel.add(rightEye);
		objetos.add(rightEye);

		// --------------- GO ------------------//
		int widthGO = 193;
		int heightGO = 130;

		int separationGOX = -40;
		int separationGOY = -10;
		// Placed left of centre by its own width plus 40 and 10 above centre, e.g. (167, 230) for
		// centre (400, 240). It is not added to objectsForEngranajeChangeLevel.
		Objeto goButton = new ObjetoChangeLevel(RESOURCES_FOR_GO, centerX
				- widthGO + separationGOX, centerY + separationGOY, widthGO,
				heightGO, STATE_NORMAL_MOVEMENT, INTERACTIVE_FRAME_ANIMATION, R.raw.efecto_go_entrada_escena2);
		goButton.animationClicked.setTimeLastChangeMax(200);
		objetos.add(goButton);

		// --------------- Engranajes ------------------//
		int xMoveEngranajeGrande = 25;
		int yMoveEngranajeGrande = -20;

		// Both gears are placed relative to the canvas centre, the big one at (centerX + 25,
		// centerY - 20).
		int xEngranajes = centerX + xMoveEngranajeGrande;
		int yEngranajes = centerY + yMoveEngranajeGrande;

		int widthEngranajeGrande = 105;
		int heightEngranajeGrande = 106;

		int xMoveEngranajeChico = -30;
		int yMoveEngranajeChico = -14;
		// Velocidad del engranaje grande
		float vRotateEngranajeGrande = 1f;
		// Velocidad del engranaje chico
		float vRotateEngranajeChico = -vRotateEngranajeGrande * 2;

		// The big gear does nothing on its own interaction setting. It receives the list of menu
		// parts and a click sound, then adds itself to that list.
		ObjetoInteractive objetoInteractive = new EngranajeGrande(
				R.drawable.engranaje_grande, xEngranajes, yEngranajes,
				widthEngranajeGrande, heightEngranajeGrande, STATE_NORMAL_MOVEMENT, INTERACTIVE_DO_NOTHING,
				R.raw.boton_selec2_monolow, objectsForEngranajeChangeLevel);

		objectsForEngranajeChangeLevel.add(objetoInteractive);
		objetoInteractive.setvRotation(vRotateEngranajeGrande);
		objetos.add(objetoInteractive);

		// Overlaps the big gear's right side: x = xEngranajes + 105 - 30 and y = yEngranajes - 14.
		// For (425, 220) that is (500, 206).
		ObjetoInteractive objetoInteractive1 = new ObjetoInteractive(
				R.drawable.engranaje_chico, xEngranajes + widthEngranajeGrande
						+ xMoveEngranajeChico, yEngranajes
						+ yMoveEngranajeChico, 66, 64, STATE_NORMAL_MOVEMENT, INTERACTIVE_FRAME_ANIMATION);
		objetoInteractive1.setvRotation(vRotateEngranajeChico);
		objetos.add(objetoInteractive1);
		objectsForEngranajeChangeLevel.add(objetoInteractive1);

		int widthBurbuja = 36;
		int heigthBurbuja = 36;
		// Bubble start point is an absolute pixel position, not relative to the canvas centre.
		int xBurbujas = 359;
		int yBurbujas = 33;
		ObjetoPhysics objetoPhysics = new ObjetoSFX(R.drawable.buerbuja_peque,
				xBurbujas, yBurbujas, widthBurbuja, heigthBurbuja, STATE_ACELERATE_LOOP_MOVEMENT, INTERACTIVE_FRAME_ANIMATION,
				R.raw.bubbles);

		// Positive x and negative y acceleration make the bubble drift right and up. The loop
		// limits 1000 and -250 are the x and y values set for the looping movement.
		objetoPhysics.setAcelerationX(0.002F);
		objetoPhysics.setAcelerationY(-0.001F);
		objetoPhysics.setxLimitLoopAcelerateMovement(1000);
		objetoPhysics.setyLimitLoopAcelerateMovement(-250);

		// One-frame list shared by both menu bubbles' clicked animations.
		List<Integer> burbujas = new LinkedList<Integer>();
		burbujas.add(R.drawable.buerbuja_mediana);
		// The clicked frame is 72x72, double the 36x36 bubble, shown for 1500 ms per frame. It is
		// offset by -36 on each axis and repeats at most 3 times.
		objetoPhysics.animationClicked = new Animation(1500,
				widthBurbuja * 2, heigthBurbuja * 2, burbujas);

		objetoPhysics.animationClicked.setxOffset(-widthBurbuja);
		objetoPhysics.animationClicked.setyOffset(-heigthBurbuja);
		objetoPhysics.animationClicked.setMaxRepetitions(3);

		objetos.add(objetoPhysics);

		// Second bubble starts 10 px lower and accelerates faster (0.003, -0.002) than the first.
		ObjetoPhysics objetoPhysicsSecond = new ObjetoSFX(R.drawable.buerbuja_peque,
				xBurbujas, yBurbujas + 10, widthBurbuja, heigthBurbuja,
				STATE_ACELERATE_LOOP_MOVEMENT, INTERACTIVE_FRAME_ANIMATION, R.raw.bubbles);

		objetoPhysicsSecond.setAcelerationX(0.003f);
		objetoPhysicsSecond.setAcelerationY(-0.002f);
		objetoPhysicsSecond.setxLimitLoopAcelerateMovement(1000);
		objetoPhysicsSecond.setyLimitLoopAcelerateMovement(-250);

		objetoPhysicsSecond.animationClicked = new Animation(1500,
				widthBurbuja * 2, heigthBurbuja * 2, burbujas);

		objetoPhysicsSecond.animationClicked.setxOffset(-widthBurbuja);
		objetoPhysicsSecond.animationClicked.setyOffset(-heigthBurbuja);
		objetoPhysicsSecond.animationClicked.setMaxRepetitions(3);

		objetos.add(objetoPhysicsSecond);
	}
	
	/**
	 * Builds the bus scene: a right-aligned background, mountains, a cloud, houses and trees
	 * turning around the world centre, and a bus made of separately moving parts.
	 */
	private void chargeBusObjects(List<Objeto> objetos) {
		SoundPlayer.getInstance().setLooping(true);
		// The bus and space scenes use playPoolSound with SoundPlayer constants; the other scenes
		// play raw resources.
		SoundPlayer.getInstance().playPoolSound(SoundPlayer.WHEELS_BUS);
		SoundPlayer.getInstance().setLooping(false);

		int fondoPaisajeTrenWidth = 480;
		int fondoPaisajeTrenHeight = 320;

		int canvasWidth = ThreadGraphics.getCanvasWidth();
		int canvasHeight = ThreadGraphics.getCanvasHeight();
		// Right-aligns the 480-wide background: 320 on an 800-wide canvas, 0 on a 480-wide one,
		// and negative on a narrower one.
		int moveFondoPaisajeTren = canvasWidth - fondoPaisajeTrenWidth;

		Log.d(tag, "canvasWidth = " + canvasWidth + ", canvasHeigth = " + canvasHeight);

		Objeto.setxRotationCenterWorld(canvasWidth / 2.0F);
		// Overrides the constructor's world centre for this and every later scene, e.g. 480x320
		// gives (240, 473).
		Objeto.setyRotationCenterWorld(canvasHeight + 153);

		int centerX = canvasWidth / 2;

		// Fondo montañas
		Objeto objeto = new Objeto(R.drawable.fondo_escena_autobus, moveFondoPaisajeTren, 0,
				fondoPaisajeTrenWidth, fondoPaisajeTrenHeight);
		objetos.add(objeto);

		// //////////////////// Objetos Paisaje de fondo
		////////////////////////
		float vRotationWorld = 0.3f;
		float vRotationWorldMountain = 0.2f;
		float vRotationWorldNube = 0.23f;
		float initialRotation = 0;
		// Four pieces of scenery are spread 90 degrees apart on the world circle: 0, 90, 180 and
		// 270.
		float separationRotation = 90;

		int yCasas = 100;
		int xInitialCasas = centerX;

		Resources resources = getContext().getResources();
		// Decoded once and reused as the single frame of three mountain animations.
		Bitmap montana = BitmapFactory.decodeResource(resources, R.drawable.montanas);

		int objetoRotandoWidth = 263;
		int montanaHeight = 240;
		int yMontagnas = 40;

		// getcenterXInWidth(centerX, 263) centres the 263-wide mountain on the canvas middle, e.g.
		// 240 - 131 = 109 on a 480 canvas.
		ObjetoPhysics montanaFrente = new ObjetoPhysics(getcenterXInWidth(
				xInitialCasas, objetoRotandoWidth), yMontagnas,
				objetoRotandoWidth, montanaHeight, STATE_ROTATE_WORLD_MOVEMENT);
		montanaFrente.setvRotationWorld(vRotationWorldMountain);

		List<Bitmap> bitmaps = new LinkedList<Bitmap>();
		bitmaps.add(montana);

		// This Animation overload takes (bitmaps, frame time, width, height), unlike the (time,
		// width, height, resource ids) overload used elsewhere. The one frame is shown for
		// 10000000 ms.
		montanaFrente.animationNormal = new Animation(bitmaps, 10000000,
				objetoRotandoWidth, montanaHeight);
		// Null clicked animation for scenery.
		montanaFrente.animationClicked = null;

		objetos.add(montanaFrente);

		ObjetoPhysics montana180 = new ObjetoPhysics(
				getcenterXInWidth(xInitialCasas, objetoRotandoWidth),
				yMontagnas, objetoRotandoWidth, montanaHeight, STATE_ROTATE_WORLD_MOVEMENT);
		montana180.setvRotationWorld(vRotationWorldMountain);
		// Starts at 180 degrees, opposite the front mountain on the world circle.
		montana180.setRotacionWorld(180);

		List<Bitmap> bitmapsMontana180 = new LinkedList<Bitmap>();
		bitmapsMontana180.add(montana);

		montana180.animationNormal = new Animation(bitmapsMontana180,
				10000000, objetoRotandoWidth, montanaHeight);
		montana180.animationClicked = null;

		objetos.add(montana180);

		
		ObjetoPhysics montana90 = new ObjetoPhysics(
				getcenterXInWidth(xInitialCasas, objetoRotandoWidth),
				yMontagnas, objetoRotandoWidth, montanaHeight, STATE_ROTATE_WORLD_MOVEMENT);
		montana90.setvRotationWorld(vRotationWorldMountain);
		montana90.setRotacionWorld(90);

		List<Bitmap> bitmapsMontana90 = new LinkedList<Bitmap>();
		bitmapsMontana90.add(montana);

		montana90.animationNormal = new Animation(bitmapsMontana90, 10000000,
				objetoRotandoWidth, montanaHeight);
		montana90.animationClicked = null;

		objetos.add(montana90);

		
		// Built from the resource id with no custom animation, at half size (131x120) and lowered
		// by 240 / 3 = 80.
		ObjetoPhysics montana270 = new ObjetoPhysics(R.drawable.montanas,
				getcenterXInWidth(xInitialCasas, objetoRotandoWidth), yMontagnas
						+ (montanaHeight / 3), objetoRotandoWidth / 2,
				montanaHeight / 2, STATE_ROTATE_WORLD_MOVEMENT);
		montana270.setvRotationWorld(vRotationWorldMountain);
		montana270.setRotacionWorld(270);

		montana270.animationClicked = null;

		objetos.add(montana270);
		
		objetoRotandoWidth = 213;
		// The cloud keeps its default world rotation and turns at its own speed of 0.23.
		ObjetoPhysics nube = new ObjetoPhysics(R.drawable.nube,
				getcenterXInWidth(xInitialCasas, objetoRotandoWidth),
				40, objetoRotandoWidth, 128, STATE_ROTATE_WORLD_MOVEMENT);
		nube.setvRotationWorld(vRotationWorldNube);

		objetos.add(nube);
		
		
		objetoRotandoWidth = 150;
		ObjetoPhysics casaFondo = new ObjetoPhysics(R.drawable.casa_fondo,
				getcenterXInWidth(xInitialCasas, objetoRotandoWidth),
				yCasas + 28, objetoRotandoWidth, 119, STATE_ROTATE_WORLD_MOVEMENT);
		casaFondo.setvRotationWorld(vRotationWorld);
		casaFondo.setRotacionWorld(initialRotation);

		// Advanced after each house or tree so casaFondo sits at 0, casas1 at 90, arboles at 180
		// and arboles02 at 270.
		initialRotation += separationRotation;

		objetos.add(casaFondo);

		objetoRotandoWidth = 210;
		ObjetoPhysics casas1 = new ObjetoPhysics(R.drawable.casas_1,
				getcenterXInWidth(xInitialCasas, objetoRotandoWidth),
				yCasas -30, objetoRotandoWidth, 189, STATE_ROTATE_WORLD_MOVEMENT);
		casas1.setvRotationWorld(vRotationWorld);
		casas1.setRotacionWorld(initialRotation);

		initialRotation += separationRotation;

		objetos.add(casas1);

		objetoRotandoWidth = 210;
		ObjetoPhysics arboles = new ObjetoPhysics(R.drawable.arboles,
				getcenterXInWidth(xInitialCasas, objetoRotandoWidth),
				yCasas -42, objetoRotandoWidth, 189, STATE_ROTATE_WORLD_MOVEMENT);
		arboles.setvRotationWorld(vRotationWorld);
		arboles.setRotacionWorld(initialRotation);

		initialRotation += separationRotation;

		objetos.add(arboles);
		
		objetoRotandoWidth = 210;
		ObjetoPhysics arboles02 = new ObjetoPhysics(R.drawable.arboles02,
				getcenterXInWidth(xInitialCasas, objetoRotandoWidth),
				yCasas - 40, objetoRotandoWidth, 189, STATE_ROTATE_WORLD_MOVEMENT);
		arboles02.setvRotationWorld(vRotationWorld);
		arboles02.setRotacionWorld(initialRotation);

		initialRotation += separationRotation;

		objetos.add(arboles02);
		
		
		// Every bus part takes its position from (xBus, yBus), and the parts share the bus's speed
		// and acceleration so they move together.
		int xBus = 50;
		int yBus =  80;
		
		float velocityBusX = 0.7F;
		float acelerationBusX = 0.01F;
		
		float velocityBusY = 0.5F;
		float acelerationBusY = 0.03F;
		
		// Placed at (135, 98) on the bus. Only the bus's x speed and acceleration are given here,
		// while autobus and claxon also receive the y values. Clicking runs
		// INTERACTIVE_GO_DOWN_AND_RETURN at most 2 times.
		ObjetoSFX viajerosBus = new ObjetoSFX(R.drawable.viajeros_bus,
				xBus + 85, yBus + 18, 206, 55, STATE_SPRING_MOVEMENT, INTERACTIVE_GO_DOWN_AND_RETURN, R.raw.efecto_escondite_autobus);
		viajerosBus.setVelocityX(velocityBusX);
		viajerosBus.setAcelerationX(acelerationBusX);
		viajerosBus.setMaxRepetitionsInteractive(2);
		objetos.add(viajerosBus);
		
		int moveXRuedas = 30;
		int moveYRuedas = 120;
		
		float vRotateRuedas = -0.5F;
		
		int widthRueda = 90;
		int heigthRueda = 88;
		
		// Front wheel at (xBus + 30, yBus + 120) = (80, 200).
		ObjetoPhysics ruedaBus1 = new ObjetoPhysics(R.drawable.rueda_bus,
				xBus + moveXRuedas, yBus + moveYRuedas, widthRueda, heigthRueda, STATE_ROTATE_MOVEMENT);
		ruedaBus1.setvRotation(vRotateRuedas);
		ruedaBus1.setVelocityX(velocityBusX);
		ruedaBus1.setAcelerationX(acelerationBusX);
		objetos.add(ruedaBus1);
		
		int separationRuedasX = 190;
		int xRuedas = xBus + moveXRuedas;
		
		// 190 + 80 = 270 equals xRuedas + separationRuedasX, so the rear wheel sits 190 px right
		// of the front one.
		ObjetoPhysics ruedaBus2 = new ObjetoPhysics(R.drawable.rueda_bus,
				separationRuedasX + 80, yBus + moveYRuedas, widthRueda, heigthRueda, STATE_ROTATE_MOVEMENT);
		ruedaBus2.setvRotation(vRotateRuedas);
		ruedaBus2.setVelocityX(velocityBusX);
		ruedaBus2.setAcelerationX(acelerationBusX);
		objetos.add(ruedaBus2);
		
		//////////// BUS ////////////////////
		
		int widthBus = 316;
		int heightBus = 166;
		
		// The body is added after the passengers and wheels.
		ObjetoPhysics autobus = new ObjetoPhysics(R.drawable.autobus,
				xBus, yBus, widthBus, heightBus, STATE_SPRING_MOVEMENT);
		autobus.setVelocityX(velocityBusX);
		autobus.setAcelerationX(acelerationBusX);
		autobus.setVelocityY(velocityBusY);
		autobus.setAcelerationY(acelerationBusY);
		objetos.add(autobus);
		
		// Built without a drawable id at (-30, 120). The clicked animation shows the single luces
		// frame for 3000 ms at most twice.
		ObjetoPhysics claxon = new ObjetoSFX(xBus - 80,
				yBus + 40, 132, 102, STATE_SPRING_MOVEMENT, INTERACTIVE_FRAME_ANIMATION, R.raw.claxon);
		claxon.setVelocityX(velocityBusX);
		claxon.setAcelerationX(acelerationBusX);
		claxon.setVelocityY(velocityBusY);
		claxon.setAcelerationY(acelerationBusY);

		List<Integer> bitmapsInteger = new LinkedList<Integer>();
		bitmapsInteger.add(R.drawable.luces);
		
		claxon.animationClicked = new Animation(3000, 132, 102, bitmapsInteger);
		claxon.animationClicked.setMaxRepetitions(2);
		objetos.add(claxon);
		
		
		// Adds the top-left exit controls last.
		insertExitAdd(objetos);
	}

	/**
	 * Builds the train scene: rotating scenery like the bus scene but turning the other way, plus
	 * a wagon and locomotive whose parts are gathered into animationTrain.
	 */
	private void chargeTrainObjects(List<Objeto> objetos) {
		SoundPlayer.getInstance().setLooping(true);
		SoundPlayer.getInstance().playResourceSound(R.raw.i_am_a_litle_teapot_tren);
		SoundPlayer.getInstance().setLooping(false);

		int fondoPaisajeTrenWidth = 480;
		int fondoPaisajeTrenHeight = 320;

		int canvasWidth = ThreadGraphics.getCanvasWidth();
		int canvasHeight = ThreadGraphics.getCanvasHeight();
		// Same right-alignment of the 480-wide background as the bus scene.
		int moveFondoPaisajeTren = canvasWidth - fondoPaisajeTrenWidth;

		Log.d(tag, "canvasWidth = " + canvasWidth + ", canvasHeigth = " + canvasHeight);

		Objeto.setxRotationCenterWorld(canvasWidth / 2.0F);
		Objeto.setyRotationCenterWorld(canvasHeight + 153);

		int centerX = canvasWidth / 2;

		// Fondo montañas
		Objeto objeto = new Objeto(R.drawable.fondo_paisaje_tren, moveFondoPaisajeTren, 0,
				fondoPaisajeTrenWidth, fondoPaisajeTrenHeight);
		objetos.add(objeto);

		// //////////////////// Objetos Paisaje de fondo
		////////////////////////
		float vRotationWorld = -0.2f;
		float vRotationWorldMountain = -0.1f;
		float vRotationWorldNube = -0.13f;
		float initialRotation = 0;
		float separationRotation = 90;

		int yCasas = 100;
		int xInitialCasas = centerX;

		// Float here, so each constructor casts it back to int. getcenterXInWidth takes it as is.
		float objetoRotandoWidth = 263;
		int heightMontana = 240;
		int yMontagnas = 40;
		
		Resources resources = getContext().getResources();
		Bitmap montana = BitmapFactory.decodeResource(resources, R.drawable.montanas);
		
		// One list holds the single mountain bitmap for all four mountain animations, each shown
		// for 100000000 ms.
		List<Bitmap> bitmapsMontana = new LinkedList<Bitmap>();
		bitmapsMontana.add(montana);

		ObjetoPhysics montanaFrente = new ObjetoPhysics(R.drawable.montanas,
				getcenterXInWidth(xInitialCasas, objetoRotandoWidth), yMontagnas,
				(int)objetoRotandoWidth, heightMontana, STATE_ROTATE_WORLD_MOVEMENT);
		montanaFrente.setvRotationWorld(vRotationWorldMountain);
		montanaFrente.animationNormal = new Animation(bitmapsMontana, 100000000,
				(int)objetoRotandoWidth, heightMontana);
		montanaFrente.animationClicked = null;

		objetos.add(montanaFrente);

		ObjetoPhysics montana180 = new ObjetoPhysics(R.drawable.montanas,
				getcenterXInWidth(xInitialCasas, objetoRotandoWidth), yMontagnas,
				(int)objetoRotandoWidth, heightMontana, STATE_ROTATE_WORLD_MOVEMENT);
		montana180.setvRotationWorld(vRotationWorldMountain);
		montana180.setRotacionWorld(180);
		montana180.animationNormal = new Animation(bitmapsMontana, 100000000,
				(int)objetoRotandoWidth, heightMontana);
		montana180.animationClicked = null;

		objetos.add(montana180);

		ObjetoPhysics montana90 = new ObjetoPhysics(R.drawable.montanas,
				getcenterXInWidth(xInitialCasas, objetoRotandoWidth), yMontagnas,
				(int)objetoRotandoWidth, heightMontana, STATE_ROTATE_WORLD_MOVEMENT);
		montana90.setvRotationWorld(vRotationWorldMountain);
		montana90.setRotacionWorld(90);
		montana90.animationNormal = new Animation(bitmapsMontana, 100000000,
				(int)objetoRotandoWidth, heightMontana);
		montana90.animationClicked = null;

		objetos.add(montana90);

		// Unlike the bus scene, the 270-degree mountain here is full size with a custom animation.
		ObjetoPhysics montana270 = new ObjetoPhysics(R.drawable.montanas,
				getcenterXInWidth(xInitialCasas, objetoRotandoWidth), yMontagnas,
				(int)objetoRotandoWidth, heightMontana, STATE_ROTATE_WORLD_MOVEMENT);
		montana270.setvRotationWorld(vRotationWorldMountain);
		montana270.setRotacionWorld(270);
		montana270.animationNormal = new Animation(bitmapsMontana, 100000000,
				(int)objetoRotandoWidth, heightMontana);
		montana270.animationClicked = null;

		objetos.add(montana270);
		
		objetoRotandoWidth = 218;
		ObjetoPhysics nube = new ObjetoPhysics(R.drawable.nube01,
				getcenterXInWidth(xInitialCasas, objetoRotandoWidth), 40,
				(int)objetoRotandoWidth, 133, STATE_ROTATE_WORLD_MOVEMENT);
		nube.setvRotationWorld(vRotationWorldNube);

		objetos.add(nube);
		
		objetoRotandoWidth = 150;
		ObjetoPhysics casaFondo = new ObjetoPhysics(R.drawable.casa_fondo,
				getcenterXInWidth(xInitialCasas, objetoRotandoWidth),
				yCasas + 28, (int)objetoRotandoWidth, 119, STATE_ROTATE_WORLD_MOVEMENT);
		casaFondo.setvRotationWorld(vRotationWorld);
		casaFondo.setRotacionWorld(initialRotation);

		initialRotation += separationRotation;

		objetos.add(casaFondo);

		objetoRotandoWidth = 210;
		ObjetoPhysics casas1 = new ObjetoPhysics(R.drawable.casas_1,
				getcenterXInWidth(xInitialCasas, objetoRotandoWidth),
				yCasas -30, (int)objetoRotandoWidth, 189, STATE_ROTATE_WORLD_MOVEMENT);
		casas1.setvRotationWorld(vRotationWorld);
		casas1.setRotacionWorld(initialRotation);

		initialRotation += separationRotation;

		objetos.add(casas1);

		objetoRotandoWidth = 210;
		ObjetoPhysics arboles = new ObjetoPhysics(R.drawable.arboles,
				getcenterXInWidth(xInitialCasas, objetoRotandoWidth),
				yCasas -42, (int)objetoRotandoWidth, 189, STATE_ROTATE_WORLD_MOVEMENT);
		arboles.setvRotationWorld(vRotationWorld);
		arboles.setRotacionWorld(initialRotation);

		initialRotation += separationRotation;

		objetos.add(arboles);
		
		objetoRotandoWidth = 210;
		ObjetoPhysics arboles02 = new ObjetoPhysics(R.drawable.arboles02,
				getcenterXInWidth(xInitialCasas, objetoRotandoWidth),
				yCasas - 40, (int)objetoRotandoWidth, 189, STATE_ROTATE_WORLD_MOVEMENT);
		arboles02.setvRotationWorld(vRotationWorld);
		arboles02.setRotacionWorld(initialRotation);

		initialRotation += separationRotation;

		objetos.add(arboles02);

		// Objetos Paisaje de fondo
		// ////////////////////////
		
		int xVagoneta = 104;
		int yVagoneta = 187;
		
		float velocityVagonetaX = 0.5F;
		float acelerationVagonetaX = 0.02F;

		int moveXLocomotora = 130;
		int moveYLocomotora = -95;
		
		int xLocomotora = xVagoneta + moveXLocomotora;
		int yLocomotora = yVagoneta + moveYLocomotora;

		// Gathers the wheels, smoke, wagon, locomotive, bell, boy and girl, and is handed to the
		// locomotive. The locomotive, bell, boy and girl are appended after that constructor has
		// received it.
		List<Objeto> animationTrain = new LinkedList<Objeto>();
		
		// Velocidad ruedas
		float vRotationWheel = 0.9f;

		// Wagon wheels at (139, 237) and (189, 222); they get a rotation speed but no velocity.
		ObjetoPhysics ruedaVagoneta1 = new ObjetoPhysics(R.drawable.rueda_vagoneta,
				xVagoneta + 35, yVagoneta + 50, 37, 35, STATE_ROTATE_MOVEMENT);
		ruedaVagoneta1.setvRotation(vRotationWheel);
		animationTrain.add(ruedaVagoneta1);
		
		objetos.add(ruedaVagoneta1);

		ObjetoPhysics ruedaVagoneta2 = new ObjetoPhysics(R.drawable.rueda_vagoneta,
				xVagoneta + 85, yVagoneta + 35, 37, 35, STATE_ROTATE_MOVEMENT);
		ruedaVagoneta2.setvRotation(vRotationWheel);
		animationTrain.add(ruedaVagoneta2);
		
		objetos.add(ruedaVagoneta2);

		// Locomotive wheels at (251, 222), (299, 235) and (350, 258).
		ObjetoPhysics rueda1 = new ObjetoPhysics(R.drawable.rueda, xLocomotora + 17,
				yLocomotora + 130, 35, 35, STATE_ROTATE_MOVEMENT);
		rueda1.setvRotation(vRotationWheel);
		
		animationTrain.add(rueda1);
		
		objetos.add(rueda1);

		ObjetoPhysics rueda2 = new ObjetoPhysics(R.drawable.rueda, xLocomotora + 65,
				yLocomotora + 143, 35, 35, STATE_ROTATE_MOVEMENT);
		rueda2.setvRotation(vRotationWheel);
		
		animationTrain.add(rueda2);
		
		objetos.add(rueda2);

		ObjetoPhysics rueda3 = new ObjetoPhysics(R.drawable.rueda, xLocomotora + 116,
				yLocomotora + 166, 35, 35, STATE_ROTATE_MOVEMENT);
		rueda3.setvRotation(vRotationWheel);
		
		animationTrain.add(rueda3);

		objetos.add(rueda3);

		int widthHumo = 86;
		int heigthHumo = 55;
		
		// Smoke starts at (344, 122). Negative accelerations drift it left and up, with loop
		// limits -1000 and -155 (-55 - 100).
		int xHumo=  xLocomotora + 110;
		int yHumo=  yLocomotora + 30;
		
		ObjetoPhysics humo = new ObjetoPhysics(R.drawable.humo01,
				xHumo,
				yHumo, widthHumo, heigthHumo, STATE_ACELERATE_LOOP_MOVEMENT);
		humo.setxLimitLoopAcelerateMovement(-1000);
		humo.setyLimitLoopAcelerateMovement(-heigthHumo -100);
		humo.setAcelerationX(-0.01F);
		humo.setAcelerationY(-0.02F);
		
		animationTrain.add(humo);
		
		objetos.add(humo);

		ObjetoPhysics vagoneta = new ObjetoPhysics(R.drawable.vagoneta, xVagoneta,
				yVagoneta, 149, 83, STATE_SPRING_MOVEMENT);
		
		// Wagon, locomotive, bell, boy and girl all reuse the x values for y as well: acceleration
		// 0.02 and speed 0.5.
		vagoneta.setAcelerationX(acelerationVagonetaX);
		vagoneta.setVelocityX(velocityVagonetaX);
		vagoneta.setAcelerationY(acelerationVagonetaX);
		vagoneta.setVelocityY(velocityVagonetaX);
		
		animationTrain.add(vagoneta);
		
		objetos.add(vagoneta);

		// Click sound is the train flute, with world rotation speed 0.45. The rotation-world limit
		// is 90, the target is 270, and the interaction runs at most 2 times.
		ObjetoLinkedRotateWorld locomotora = new ObjetoLinkedRotateWorld(
				R.drawable.locomotora, xLocomotora, yLocomotora, 202, 203, STATE_SPRING_MOVEMENT, INTERACTIVE_DO_NOTHING, R.raw.flauta_tren, animationTrain);
		locomotora.setvRotationWorld(0.45f);
		locomotora.setAcelerationX(acelerationVagonetaX);
		locomotora.setVelocityX(velocityVagonetaX);
		locomotora.setAcelerationY(acelerationVagonetaX);
		locomotora.setVelocityY(velocityVagonetaX);
		animationTrain.add(locomotora);
		locomotora.setRotationWorldLimit(90);
		locomotora.setRotationWorldToGo(270);
		locomotora.setMaxRepetitionsInteractive(2);
		objetos.add(locomotora);
		
		int withCampana = 43;
		int heightCampana = 41;
		
		// Bell at (314, 137).
		ObjetoInteractive objetoInteractive = new ObjetoSFX(R.drawable.campana01,
				xLocomotora + 80, yLocomotora + 45, withCampana, heightCampana,
				STATE_SPRING_MOVEMENT, INTERACTIVE_FRAME_ANIMATION, R.raw.campana_tren_2);
		
		objetoInteractive.setAcelerationX(acelerationVagonetaX);
		objetoInteractive.setVelocityX(velocityVagonetaX);
		objetoInteractive.setAcelerationY(acelerationVagonetaX);
		objetoInteractive.setVelocityY(velocityVagonetaX);
		
		List<Integer> bitmaps = new LinkedList<Integer>();
		bitmaps.add(R.drawable.campana01);
		bitmaps.add(R.drawable.campana02);
		
		// The clicked animation alternates two bell frames every 100 ms, 5 times. The normal
		// animation gets an empty frame list.
		objetoInteractive.animationClicked = new Animation(100, withCampana, heightCampana, bitmaps);
		objetoInteractive.animationClicked.setMaxRepetitions(5);
		List<Integer> bitmapsCampanaNormal = new LinkedList<Integer>();
		objetoInteractive.animationNormal = new Animation(100, withCampana, heightCampana, bitmapsCampanaNormal);
		
		animationTrain.add(objetoInteractive);
		
		objetos.add(objetoInteractive);

		int witdhNigno = 88;
		int heightNigno = 61;
		
		// Boy starts at the wagon's own origin.
		ObjetoSFX objetoSFX = new ObjetoSFX(R.drawable.nino_perrito01,
				xVagoneta, yVagoneta, witdhNigno, heightNigno, STATE_SPRING_MOVEMENT, INTERACTIVE_FRAME_ANIMATION, R.raw.efecto_caida_tren_o_globo);
		
		objetoSFX.setAcelerationX(acelerationVagonetaX);
		objetoSFX.setVelocityX(velocityVagonetaX);
		objetoSFX.setAcelerationY(acelerationVagonetaX);
		objetoSFX.setVelocityY(velocityVagonetaX);
		
		List<Integer> bitmapsNinoNormal = new LinkedList<Integer>();
		bitmapsNinoNormal.add(R.drawable.nino_perrito01);
		bitmapsNinoNormal.add(R.drawable.nino_perrito02);
		objetoSFX.animationNormal = new Animation(100, witdhNigno, heightNigno, bitmapsNinoNormal);
		
		List<Integer> bitmapsNinoClicked = new LinkedList<Integer>();
		bitmapsNinoClicked.add(R.drawable.animcio_nino_perro01);
		bitmapsNinoClicked.add(R.drawable.animcio_nino_perro02);
		
		int widthNignoAnimation = 148;
		int heigthNignoAnimation = 89;
		
		objetoSFX.animationClicked = new Animation(100, widthNignoAnimation, heigthNignoAnimation, bitmapsNinoClicked);
		// Offsets equal the size difference, 88 - 148 = -60 and 61 - 89 = -28. The larger frame is
		// shifted left and up by the amount it outgrows the 88x61 normal frame.
		objetoSFX.animationClicked.setxOffset(witdhNigno - widthNignoAnimation);
		objetoSFX.animationClicked.setyOffset(heightNigno - heigthNignoAnimation);
		objetoSFX.animationClicked.setMaxRepetitions(8);
		
		animationTrain.add(objetoSFX);
		
		objetos.add(objetoSFX);

		// Girl at (104 + 88 - 10, 187 - 20) = (182, 167); she has no clicked animation set here.
		ObjetoPhysics ninaVagoneta = new ObjetoPhysics(R.drawable.nina_vagoneta01,
				xVagoneta + witdhNigno - 10, yVagoneta - 20, 59, 51, STATE_SPRING_MOVEMENT);
		
		ninaVagoneta.setAcelerationX(acelerationVagonetaX);
		ninaVagoneta.setVelocityX(velocityVagonetaX);
		ninaVagoneta.setAcelerationY(acelerationVagonetaX);
		ninaVagoneta.setVelocityY(velocityVagonetaX);
		
		List<Integer> bitmapsNina= new LinkedList<Integer>();
		bitmapsNina.add(R.drawable.nina_vagoneta01);
		bitmapsNina.add(R.drawable.nina_vagoneta02);
		
		ninaVagoneta.animationNormal = new Animation(100, 59, 51, bitmapsNina);
		
		animationTrain.add(ninaVagoneta);
		
		objetos.add(ninaVagoneta);
		
		insertExitAdd(objetos);
	}

	/**
	 * Returns the left x that centres something sizeX wide on xInitialCasas. The cast truncates
	 * toward zero, e.g. (240, 263) gives 108.5, so 108.
	 */
	private int getcenterXInWidth(int xInitialCasas, float sizeX) {
		return (int) ((xInitialCasas) - (sizeX / 2));
	}

	/**
	 * Builds the sea scene: sky, two drifting clouds, a rocking fishing boat with smoke, captain
	 * and rowing sailors, and four layers of waves.
	 */
	private void chargeSeaObjects(List<Objeto> objetos) {
		int canvasHeight = ThreadGraphics.getCanvasHeight();
		int canvasWidth = ThreadGraphics.getCanvasWidth();
		
		SoundPlayer.getInstance().setLooping(true);
		SoundPlayer.getInstance().playResourceSound(R.raw.row_row_row_your_boat);
		SoundPlayer.getInstance().setLooping(false);

		// Fondo mar
		Objeto objeto = new Objeto(R.drawable.fondo_cielo, 0, 0,
				ThreadGraphics.getCanvasWidth(),
				ThreadGraphics.getCanvasHeight());
		objetos.add(objeto);

		// nube 1
		ObjetoPhysics nube01 = new ObjetoPhysics(R.drawable.nube01, 0, 20,
				218, 133, STATE_NORMAL_LOOP_MOVEMENT);
		nube01.setVelocityX(-0.6F);
		objetos.add(nube01);

		// nube 2
		ObjetoPhysics nube02 = new ObjetoPhysics(R.drawable.nube02, 0, 30,
				218, 133, STATE_NORMAL_LOOP_MOVEMENT);
		nube02.setVelocityX(-0.8F);
		objetos.add(nube02);

		// Gathers the smoke, boat, captain and sailors, and is handed to MarinerosRemando. The
		// sailors append themselves afterwards.
		List<Objeto> marinerosRemandoLinkedObjects = new LinkedList<Objeto>();
		
		// Barco pesquero
		int moveBarcoY = -30;
		int moveBarcoX = -15;

		int xHumo = 155;
		int yHumo = 73;
		
		int widthHumo = 86;
		int heigthHumo = 55;
		
		// Smoke starts at (140, 43). The boat offsets -15 and -30 apply to every boat part.
		ObjetoPhysics humo1 = new ObjetoInteractive(R.drawable.humo01,
						xHumo + moveBarcoX,
						yHumo + moveBarcoY, widthHumo, heigthHumo, STATE_ACELERATE_LOOP_MOVEMENT, INTERACTIVE_FRAME_ANIMATION);
		humo1.setxLimitLoopAcelerateMovement(-1000);
		humo1.setyLimitLoopAcelerateMovement(-heigthHumo - 100);
		humo1.setAcelerationX(-0.02F);
		humo1.setAcelerationY(-0.008F);
		objetos.add(humo1);
		marinerosRemandoLinkedObjects.add(humo1);

		ObjetoPhysics humo2 = new ObjetoInteractive(R.drawable.humo01,
				xHumo + moveBarcoX,
				yHumo + moveBarcoY, widthHumo, heigthHumo, STATE_ACELERATE_LOOP_MOVEMENT, INTERACTIVE_FRAME_ANIMATION);
		humo2.setxLimitLoopAcelerateMovement(-1000);
		humo2.setyLimitLoopAcelerateMovement(-heigthHumo - 100);
		humo2.setAcelerationX(-0.03F);
		humo2.setAcelerationY(-0.01F);
		objetos.add(humo2);
		marinerosRemandoLinkedObjects.add(humo2);

		int widthBarco = 359;
		int heightBarco = 237;

		// Centred horizontally and resting on the bottom edge, shifted by the boat offsets.
		// 480x320 gives (240 - 179 - 15, 320 - 237 - 30) = (46, 53). The boat is added to objetos
		// later, after the front waves.
		ObjetoPhysics barcoPesquero = new ObjetoSFX(R.drawable.barco_pesquero,
				(canvasWidth / 2) - (widthBarco / 2) + moveBarcoX,
				canvasHeight - heightBarco + moveBarcoY, widthBarco,
				heightBarco, STATE_ROTATE_WAVE_MOVEMENT, INTERACTIVE_DO_NOTHING, R.raw.trombom);
		
		barcoPesquero.setvRotation(0.1F);
		
		marinerosRemandoLinkedObjects.add(barcoPesquero);
		
		int widthCapitan = 129;
		int heigthCapitan = 170;

		// Captain at (332, 3).
		ObjetoPhysics capitan = new ObjetoInteractive(R.drawable.capitan_accion01,
				moveBarcoX + 347,
				moveBarcoY + 33, widthCapitan, heigthCapitan, STATE_ROTATE_WAVE_MOVEMENT, INTERACTIVE_FRAME_ANIMATION);
		// Takes the boat's rotation centre and speed at this moment so the captain rocks around
		// the same point as the boat.
		capitan.setxRotationCenter(barcoPesquero.getxRotationCenter());
		capitan.setyRotationCenter(barcoPesquero.getyRotationCenter());
		capitan.setvRotation(barcoPesquero.getvRotation());
		
		marinerosRemandoLinkedObjects.add(capitan);

		// Eleven frames at 90 ms each, about 990 ms per pass; the blink frames sit between the
		// action03 frames.
		List<Integer> animacionCapitan = new LinkedList<Integer>();

		animacionCapitan.add(R.drawable.capitan_accion02);
		animacionCapitan.add(R.drawable.capitan_accion03);
		animacionCapitan.add(R.drawable.capitan_accion03parpadeo01);
		animacionCapitan.add(R.drawable.capitan_accion03parpadeo02);
		animacionCapitan.add(R.drawable.capitan_accion03parpadeo01);
		animacionCapitan.add(R.drawable.capitan_accion03);
		animacionCapitan.add(R.drawable.capitan_accion03parpadeo01);
		animacionCapitan.add(R.drawable.capitan_accion03parpadeo02);
		animacionCapitan.add(R.drawable.capitan_accion03parpadeo01);
		animacionCapitan.add(R.drawable.capitan_accion03);
		animacionCapitan.add(R.drawable.capitan_accion02);
		capitan.animationClicked = new Animation(90, widthCapitan,
				heigthCapitan, animacionCapitan);

		objetos.add(capitan);

		// Mar frente

		int widthOlas = 623;
		int heigthOlas = 55;

		int xOlas = 0;
		// xOlas = -(623 / 2 - canvasWidth / 2) / 2. A 480 canvas gives -(311 - 240) / 2 = -35; an
		// 800 canvas gives -(-89 / 2) = 44.
		xOlas = xOlas  - (widthOlas / 2 - (canvasWidth / 2)) / 2;
		
		// Front waves sit 105 px above the bottom (55 tall plus 50).
		ObjetoPhysics olasFrente = new ObjetoPhysics(R.drawable.olas_plano01, xOlas,
				canvasHeight - heigthOlas -50, widthOlas, heigthOlas, STATE_SPRING_MOVEMENT);
		
		olasFrente.setAcelerationX(0.001F);
		olasFrente.setVelocityX(0.09F);
		
		objetos.add(olasFrente);

		// The boat is added after the front waves and before the sailors and the other wave
		// layers.
		objetos.add(barcoPesquero);
		
		int widthMarineros = 250;
		int heightMarineros = 226;

		// Sailors at (-30, 88), sharing the boat's rotation centre and speed. They also move right
		// at 0.5 with xMaxToGo of 200.
		MarinerosRemando marineros = new MarinerosRemando(R.drawable.marineros_remando_01,
				moveBarcoX - 15, moveBarcoY + 118, widthMarineros, heightMarineros, STATE_ROTATE_WAVE_MOVEMENT, INTERACTIVE_DO_NOTHING,
				R.raw.bip, marinerosRemandoLinkedObjects);
		
		marineros.setxRotationCenter(barcoPesquero.getxRotationCenter());
		marineros.setyRotationCenter(barcoPesquero.getyRotationCenter());
		marineros.setvRotation(barcoPesquero.getvRotation());
		marineros.setVelocityX(0.5F);
		marineros.setxMaxToGo(200);

		List<Integer> animacionMarinerosRemando = new LinkedList<Integer>();
		animacionMarinerosRemando.add(R.drawable.marineros_remando_02);
		animacionMarinerosRemando.add(R.drawable.marineros_remando_03);
		animacionMarinerosRemando.add(R.drawable.marineros_remando_04);
		animacionMarinerosRemando.add(R.drawable.marineros_remando_01);
		
		// Four frames at 60 ms, ending on frame 01, which is the sailors' starting image.
		marineros.animationClicked = new Animation(60, widthMarineros,
				heightMarineros, animacionMarinerosRemando);
		
		marinerosRemandoLinkedObjects.add(marineros);
		
		objetos.add(marineros);

		// Mar Medio
		widthOlas = 623;
		heigthOlas = 89;
		
		ObjetoPhysics olasMedio = new ObjetoPhysics(R.drawable.olas_plano03,
				xOlas - 10, canvasHeight - heigthOlas - 15, widthOlas,
				heigthOlas, STATE_SPRING_MOVEMENT);
		
		olasMedio.setAcelerationX(0.0008F);
		olasMedio.setVelocityX(0.27F);
		// setFilterBitmap turns on Android's bitmap filtering for scaled drawing; the front wave
		// layer does not set it.
		olasMedio.animationNormal.getPaint().setFilterBitmap(true);
		
		objetos.add(olasMedio);

		// Mar atras 02
		widthOlas = 623;
		heigthOlas = 87;
		ObjetoPhysics olasFondo02 = new ObjetoPhysics(R.drawable.olas_plano02, xOlas,
				canvasHeight - heigthOlas - 5, widthOlas, heigthOlas, STATE_SPRING_MOVEMENT);
		
		olasFondo02.setAcelerationX(0.0009F);
		olasFondo02.setVelocityX(0.21F);
		olasFondo02.animationNormal.getPaint().setFilterBitmap(true);
		
		objetos.add(olasFondo02);

		// Mar atras 01
		widthOlas = 623;
		heigthOlas = 55;
		ObjetoPhysics olasFondo01 = new ObjetoPhysics(R.drawable.olas_plano01, xOlas,
				canvasHeight - heigthOlas, widthOlas, heigthOlas, STATE_SPRING_MOVEMENT);
		
		olasFondo01.setAcelerationX(0.0007F);
		olasFondo01.setVelocityX(0.18F);
		olasFondo01.animationNormal.getPaint().setFilterBitmap(true);
		
		objetos.add(olasFondo01);
		
		insertExitAdd(objetos);
	}

	/**
	 * Builds the balloon scene: sky, scrolling mountains, clouds and birds, a swaying hot-air
	 * balloon with basket and children, and four animal balloons that rise from the bottom and
	 * burst when touched.
	 */
	private void chargeBalloonObjects(List<Objeto> objetos) {
		SoundPlayer.getInstance().setLooping(true);
		SoundPlayer.getInstance().playResourceSound(R.raw.old_mcdonal);
		SoundPlayer.getInstance().setLooping(false);

		int canvasHeigth = ThreadGraphics.getCanvasHeight();

		// Cielo
		Objeto objeto = new Objeto(R.drawable.fondo_cielo, 0, 0,
				ThreadGraphics.getCanvasWidth(),
				ThreadGraphics.getCanvasHeight());
		objetos.add(objeto);

		// MontañaFondo
		int montanaWidth = 263;
		int montanaHeight = 240;
		
		// Built with no drawable id. The box is six mountains wide (1578) while its animation
		// frame is one 263-wide mountain.
		ObjetoPhysics montanaFondo = new ObjetoPhysics(200, 200, montanaWidth * 6, montanaHeight, STATE_NORMAL_LOOP_MOVEMENT);

		List<Integer> bitmaps = new LinkedList<Integer>();
		bitmaps.add(R.drawable.montanas);

		montanaFondo.animationNormal = new Animation(100000, montanaWidth, montanaHeight,
				bitmaps);
		montanaFondo.animationClicked = null;
		montanaFondo.setVelocityX(1F);

		objetos.add(montanaFondo);

		// nube 02
		ObjetoPhysics nube02 = new ObjetoPhysics(R.drawable.nube02, 0, 0, 218,
				133, STATE_NORMAL_LOOP_MOVEMENT);
		// This cloud moves only vertically (0.4); nube01 below uses 0.5.
		nube02.setVelocityY(0.4F);
		objetos.add(nube02);
		
		////////////// GLOBO ////////////
		int xGlobo = 40;
		int yGlobo = -40;
		float vRotation = 0.1F;
		// Hot-air balloon at (40, -40), partly above the top edge; its rotation centre is copied
		// by the basket and children.
		ObjetoPhysics globo = new ObjetoPhysics(R.drawable.globo,
				xGlobo, yGlobo, 257, 282, STATE_ROTATE_WAVE_MOVEMENT);
		globo.setvRotation(vRotation);
		objetos.add(globo);
		
		////////////// CESTA ////////////
		
		int widthCesta = 113;
		int heightCesta = 115;
		
		// Basket at (183, 204). Its box is 257x282, the balloon's size, while its two-frame
		// animation draws at 113x115.
		int xCesta = xGlobo + 143;
		int yCesta = yGlobo + 244;
		
		ObjetoPhysics cesta = new ObjetoPhysics(R.drawable.cesta01,
				xCesta, yCesta, 257, 282, STATE_ROTATE_WAVE_MOVEMENT);
		cesta.setvRotation(vRotation);
		cesta.setxRotationCenter(globo.getxRotationCenter());
		cesta.setyRotationCenter(globo.getyRotationCenter());
		
		List<Integer> bitmapsCesta = new LinkedList<Integer>();
		bitmapsCesta.add(R.drawable.cesta01);
		bitmapsCesta.add(R.drawable.cesta02);
		
		cesta.animationNormal = new Animation(120, widthCesta, heightCesta, bitmapsCesta);
		
		objetos.add(cesta);
		
		////////////////////// NIÑO CAHUSO ///////////////////
		int witdhNigno = 88;
		int heightNigno = 61;
		
		// Boy at (183, 254); the same clicked offsets (-60, -28) as in the train scene are set
		// below.
		int xNigno = 0 + 183;
		int yNigno = yCesta + 50;
		
		ObjetoSFX objetoSFX = new ObjetoSFX(R.drawable.nino_perrito01,
				xNigno, yNigno, witdhNigno, heightNigno, STATE_ROTATE_WAVE_MOVEMENT, INTERACTIVE_FRAME_ANIMATION, R.raw.efecto_caida_tren_o_globo);
		objetoSFX.setvRotation(vRotation);
		objetoSFX.setxRotationCenter(globo.getxRotationCenter());
		objetoSFX.setyRotationCenter(globo.getyRotationCenter());
		
		List<Integer> bitmapsNinoNormal = new LinkedList<Integer>();
		bitmapsNinoNormal.add(R.drawable.nino_perrito01);
		bitmapsNinoNormal.add(R.drawable.nino_perrito02);
		objetoSFX.animationNormal = new Animation(100, witdhNigno, heightNigno, bitmapsNinoNormal);
		
		List<Integer> bitmapsNinoClicked = new LinkedList<Integer>();
		bitmapsNinoClicked.add(R.drawable.animcio_nino_perro01);
		bitmapsNinoClicked.add(R.drawable.animcio_nino_perro02);
		
		int widthNignoAnimation = 148;
		int heigthNignoAnimation = 89;
		
		objetoSFX.animationClicked = new Animation(100, widthNignoAnimation, heigthNignoAnimation, bitmapsNinoClicked);
		objetoSFX.animationClicked.setxOffset(witdhNigno - widthNignoAnimation);
		objetoSFX.animationClicked.setyOffset(heightNigno - heigthNignoAnimation);
		objetoSFX.animationClicked.setMaxRepetitions(8);
		
		objetos.add(objetoSFX);
		
		/////////////////NIña queriendo caerse////////////////
		ObjetoPhysics ninaVagoneta = new ObjetoPhysics(R.drawable.nina_vagoneta01,
				witdhNigno + 183 - 24, yNigno-18, 59, 51, STATE_ROTATE_WAVE_MOVEMENT);
		
		ninaVagoneta.setvRotation(vRotation);
		ninaVagoneta.setxRotationCenter(globo.getxRotationCenter());
		ninaVagoneta.setyRotationCenter(globo.getyRotationCenter());
		
		List<Integer> bitmapsNina= new LinkedList<Integer>();
		bitmapsNina.add(R.drawable.nina_vagoneta01);
		bitmapsNina.add(R.drawable.nina_vagoneta02);
		
		ninaVagoneta.animationNormal = new Animation(100, 59, 51, bitmapsNina);
		
		objetos.add(ninaVagoneta);
		
		// nube 01
		ObjetoPhysics nube01 = new ObjetoPhysics(R.drawable.nube01, 250, 0, 218,
				133, STATE_NORMAL_LOOP_MOVEMENT);
		nube01.setVelocityY(0.5F);
		objetos.add(nube01);
		
		/////////////Pajaritos ///////////
		int widthPajaros = 324;
		int heigthPajaros = 231;
		// Birds use the same two frames for both animations: 65 ms when clicked, 75 ms normally.
		ObjetoPhysics pajaros = new ObjetoSFX(R.drawable.pajaros_anim01, 150,
				0, widthPajaros, heigthPajaros, STATE_NORMAL_LOOP_MOVEMENT, INTERACTIVE_FRAME_ANIMATION, R.raw.ocas);

		pajaros.setVelocityX(-0.5F);
		List<Integer> bitmapsPajaros = new LinkedList<Integer>();
		bitmapsPajaros.add(R.drawable.pajaros_anim01);
		bitmapsPajaros.add(R.drawable.pajaros_anim02);
		pajaros.animationClicked = new Animation(65, widthPajaros,
				heigthPajaros, bitmapsPajaros);
		pajaros.animationNormal = new Animation(75, widthPajaros,
				heigthPajaros, bitmapsPajaros);

		objetos.add(pajaros);
		
		///// Globos de animales que suben desde abajo //////////
		int widthVirtualGlobos = 200;
		int heightVirtualGlobos = 150;
		
		int xGlobosPeke = -50;
		
		Resources res = getContext().getResources();
		
		// Decoded once; the two burst bitmaps are reused in all four clicked lists. globoExplotado
		// is reassigned for each animal so each list starts with its own burst image.
		Bitmap explotijo1 = BitmapFactory.decodeResource(res, R.drawable.explotijo_globo01);
		Bitmap explotijo2 = BitmapFactory.decodeResource(res, R.drawable.explotijo_globo02);
		Bitmap globoExplotado = BitmapFactory.decodeResource(res, R.drawable.globo_cerdito_esplotao);
		
		// Starts at y = canvasHeight, just below the bottom edge, and the negative y speed moves
		// it up. The animal balloons start at x -50, 80, 180 and 300.
		ObjetoSFX globoCerdito = new ObjetoSFX(R.drawable.globo_cerdito, xGlobosPeke, canvasHeigth, 142, 127, STATE_NORMAL_LOOP_DISAPEARED_MOVEMENT, INTERACTIVE_FRAME_ANIMATION, R.raw.explota_globo);
		
		globoCerdito.setWidth(widthVirtualGlobos);
		globoCerdito.setHeight(heightVirtualGlobos);
		
		globoCerdito.setVelocityY(-0.7f);
		// Each balloon gets a different setGoOutBalloonOffset value (44000, 60000, 10000, 27000).
		globoCerdito.setGoOutBalloonOffset(44000);

		List<Bitmap> bitmapsCerdito = new LinkedList<Bitmap>();
		bitmapsCerdito.add(globoExplotado);
		bitmapsCerdito.add(explotijo1);
		bitmapsCerdito.add(explotijo2);
		
		// Burst animation is three bitmaps at 100 ms, drawn at 324x231.
		globoCerdito.animationClicked = new Animation(bitmapsCerdito, 100, 324, 231);
		objetos.add(globoCerdito);
		
		globoExplotado = BitmapFactory.decodeResource(res, R.drawable.globo_patito_esplotinando);
		
		ObjetoSFX globoPatito = new ObjetoSFX(R.drawable.globo_patito, xGlobosPeke + 130, canvasHeigth, 142, 127, STATE_NORMAL_LOOP_DISAPEARED_MOVEMENT, INTERACTIVE_FRAME_ANIMATION, R.raw.explota_globo);
		
		globoPatito.setWidth(widthVirtualGlobos);
		globoPatito.setHeight(heightVirtualGlobos);
		
		globoPatito.setVelocityY(-0.5f);
		globoPatito.setGoOutBalloonOffset(60000);

		List<Bitmap> bitmapsPatito = new LinkedList<Bitmap>();
		bitmapsPatito.add(globoExplotado);
		bitmapsPatito.add(explotijo1);
		bitmapsPatito.add(explotijo2);
		
		globoPatito.animationClicked = new Animation(bitmapsPatito, 100, 324, 231);
		objetos.add(globoPatito);
		
		globoExplotado = BitmapFactory.decodeResource(res, R.drawable.globo_pollito_esplotinando);
		
		ObjetoSFX globoPollito = new ObjetoSFX(R.drawable.globo_pollito, xGlobosPeke + 230, canvasHeigth, 142, 127, STATE_NORMAL_LOOP_DISAPEARED_MOVEMENT, INTERACTIVE_FRAME_ANIMATION, R.raw.explota_globo);
		
		globoPollito.setWidth(widthVirtualGlobos);
		globoPollito.setHeight(heightVirtualGlobos);
		
		globoPollito.setVelocityY(-0.3f);
		globoPollito.setGoOutBalloonOffset(10000);

		List<Bitmap> bitmapsPollito = new LinkedList<Bitmap>();
		bitmapsPollito.add(globoExplotado);
		bitmapsPollito.add(explotijo1);
		bitmapsPollito.add(explotijo2);
		
		globoPollito.animationClicked = new Animation(bitmapsPollito, 100, 324, 231);
		objetos.add(globoPollito);
		
		globoExplotado = BitmapFactory.decodeResource(res, R.drawable.globo_vaca_esplotinando);
		
		ObjetoSFX globoVaca = new ObjetoSFX(R.drawable.globo_vaca, xGlobosPeke + 350, canvasHeigth, 142, 127, STATE_NORMAL_LOOP_DISAPEARED_MOVEMENT, INTERACTIVE_FRAME_ANIMATION, R.raw.explota_globo);
		

		globoVaca.setWidth(widthVirtualGlobos);
		globoVaca.setHeight(heightVirtualGlobos);
		
		globoVaca.setVelocityY(-0.4f);
		globoVaca.setGoOutBalloonOffset(27000);

		List<Bitmap> bitmapsVaca = new LinkedList<Bitmap>();
		bitmapsVaca.add(globoExplotado);
		bitmapsVaca.add(explotijo1);
		bitmapsVaca.add(explotijo2);
		
		globoVaca.animationClicked = new Animation(bitmapsVaca, 100, 324, 231);
		objetos.add(globoVaca);
		
		insertExitAdd(objetos);
	}

	/**
	 * Builds the submarine scene: sea background, a fish school, flickering lights, a rocking
	 * submarine with a sailor inside, four rising bubbles, two touchable fish and two coral
	 * layers.
	 */
	private void chargeSubmarineObjects(List<Objeto> objetos) {
		SoundPlayer.getInstance().setLooping(true);
		SoundPlayer.getInstance().playResourceSound(R.raw.hickory_dickory_dock);
		SoundPlayer.getInstance().setLooping(false);

		int canvasHeigth = ThreadGraphics.getCanvasHeight();

		// Fondo submarino
		Objeto objeto = new Objeto(R.drawable.fondo_submarino, 0, 0,
				ThreadGraphics.getCanvasWidth(),
				ThreadGraphics.getCanvasHeight());
		objetos.add(objeto);

		// Cardumen peces
		ObjetoPhysics peces = new ObjetoPhysics(100, 50, 600, 117, STATE_NORMAL_LOOP_MOVEMENT);
		List<Integer> bitmaps = new LinkedList<Integer>();
		
		peces.setVelocityX(0.1F);

		bitmaps.add(R.drawable.grupo_peces_anim01);
		bitmaps.add(R.drawable.grupo_peces_anim02);

		peces.animationNormal = new Animation(200, 122, 58, bitmaps);
		objetos.add(peces);

		// Luces en el fondo
		Objeto lucesSubmarinas = new Objeto(0, 0,
				ThreadGraphics.getCanvasWidth(), 266);
		List<Integer> bitmapsLuces = new LinkedList<Integer>();
		bitmapsLuces.add(R.drawable.luces_submarinas01);
		bitmapsLuces.add(R.drawable.luces_submarinas02);

		lucesSubmarinas.animationNormal = new Animation(6000,
				ThreadGraphics.getCanvasWidth(), 266, bitmapsLuces);

		objetos.add(lucesSubmarinas);
		/////////////// SUBMARINO /////////////////////
		
		int widthBurbuja = 36;
		int heigthBurbuja = 36;

		int xSubmarino = 60;
		int ySubmarino = 10;
		
		int submarinoWidth = 348;
		int submarinoHeight = 307;

		float velocitySubmarinoX = 0.1F;
		float acelerationSubmarinoX = 0.001F;
		
		int xBurbujas = 0;
		// Bubbles start 36 px below the bottom edge.
		int yBurbujas = canvasHeigth + heigthBurbuja;

		ObjetoPhysics submarino = new ObjetoPhysics(R.drawable.submarino,
				xSubmarino, ySubmarino, submarinoWidth, submarinoHeight, STATE_SPRING_MOVEMENT);
		
		submarino.setVelocityX(velocitySubmarinoX);
		submarino.setAcelerationX(acelerationSubmarinoX);

		objetos.add(submarino);
		
		int widthMarinerito = 30;
		int heigthMarinerito = 25;

		// Sailor at (203, 83), moving with the submarine's x speed and acceleration.
		ObjetoInteractive marinerito = new ObjetoSFX(
				R.drawable.marinerito_dentro_de_submarino,
				xSubmarino + 143, ySubmarino + 73, widthMarinerito,
				heigthMarinerito, STATE_SPRING_MOVEMENT, INTERACTIVE_FRAME_ANIMATION, R.raw.sonar);
		
		marinerito.setVelocityX(velocitySubmarinoX);
		marinerito.setAcelerationX(acelerationSubmarinoX);
		
		List<Integer> bitmapsMarineritoNormal = new LinkedList<Integer>();
		// Normal animation gets an empty frame list; the clicked animation shows the same image
		// twice at 5000 ms per frame.
		marinerito.animationNormal = new Animation(10000, widthMarinerito,
				heigthMarinerito, bitmapsMarineritoNormal);
		
		List<Integer> bitmapsMarineritoClicked = new LinkedList<Integer>();
		bitmapsMarineritoClicked.add(R.drawable.marinerito_dentro_de_submarino);
		bitmapsMarineritoClicked.add(R.drawable.marinerito_dentro_de_submarino);

		marinerito.animationClicked = new Animation(5000, widthMarinerito,
				heigthMarinerito, bitmapsMarineritoClicked);
		objetos.add(marinerito);

		ObjetoPhysics burbuja1 = new ObjetoSFX(R.drawable.buerbuja_peque,
				xBurbujas, yBurbujas, widthBurbuja, heigthBurbuja, STATE_ACELERATE_LOOP_MOVEMENT, INTERACTIVE_FRAME_ANIMATION, R.raw.bubbles);

		burbuja1.setAcelerationX(0.005F);
		burbuja1.setAcelerationY(-0.003F);
		burbuja1.setxLimitLoopAcelerateMovement(1000);
		burbuja1.setyLimitLoopAcelerateMovement(-200);

		List<Integer> burbujas = new LinkedList<Integer>();
		burbujas.add(R.drawable.buerbuja_mediana);

		// The first bubble's clicked frame lasts 100 ms; the other three use 1000 ms.
		burbuja1.animationClicked = new Animation(100, widthBurbuja * 2,
				heigthBurbuja * 2, burbujas);
		burbuja1.animationClicked.setxOffset(-widthBurbuja);
		burbuja1.animationClicked.setyOffset(-heigthBurbuja);
		burbuja1.animationClicked.setMaxRepetitions(3);

		objetos.add(burbuja1);

		ObjetoPhysics burbuja2 = new ObjetoSFX(R.drawable.buerbuja_peque,
				xBurbujas + 20, yBurbujas, widthBurbuja, heigthBurbuja,
				STATE_ACELERATE_LOOP_MOVEMENT, INTERACTIVE_FRAME_ANIMATION, R.raw.bubbles);

		burbuja2.setAcelerationX(0.003f);
		burbuja2.setAcelerationY(-0.002f);
		burbuja2.setxLimitLoopAcelerateMovement(1000);
		burbuja2.setyLimitLoopAcelerateMovement(-200);

		burbuja2.animationClicked = new Animation(1000, widthBurbuja * 2,
				heigthBurbuja * 2, burbujas);
		burbuja2.animationClicked.setxOffset(-widthBurbuja);
		burbuja2.animationClicked.setyOffset(-heigthBurbuja);
		burbuja2.animationClicked.setMaxRepetitions(3);

		objetos.add(burbuja2);

		ObjetoPhysics burbuja3 = new ObjetoSFX(R.drawable.buerbuja_peque,
				xBurbujas + 100, yBurbujas, widthBurbuja, heigthBurbuja,
				STATE_ACELERATE_LOOP_MOVEMENT, INTERACTIVE_FRAME_ANIMATION, R.raw.bubbles);
		// se repite saltando hacia la derecha
		burbuja3.setAcelerationX(0.004f);
		// se acelera en y hacia arriba debe ser negativo
		burbuja3.setAcelerationY(-0.003f);
		burbuja3.setxLimitLoopAcelerateMovement(1000);
		burbuja3.setyLimitLoopAcelerateMovement(-200);

		// A second frame is appended to the shared burbujas list after the first two bubbles'
		// animations were built from it; burbuja3 and burbuja4 are built after this.
		burbujas.add(R.drawable.buerbuja_mediana);

		burbuja3.animationClicked = new Animation(1000,
				widthBurbuja * 2, heigthBurbuja * 2, burbujas);
		burbuja3.animationClicked.setxOffset(-widthBurbuja);
		burbuja3.animationClicked.setyOffset(-heigthBurbuja);
		burbuja3.animationClicked.setMaxRepetitions(3);

		objetos.add(burbuja3);

		ObjetoPhysics burbuja4 = new ObjetoSFX(R.drawable.buerbuja_peque,
				xBurbujas + 200, yBurbujas, widthBurbuja, heigthBurbuja,
				STATE_ACELERATE_LOOP_MOVEMENT, INTERACTIVE_FRAME_ANIMATION, R.raw.bubbles);
		burbuja4.setAcelerationX(0.001f);
		burbuja4.setAcelerationY(-0.004f);
		burbuja4.setxLimitLoopAcelerateMovement(1000);
		burbuja4.setyLimitLoopAcelerateMovement(-200);

		burbuja4.animationClicked = new Animation(1000, widthBurbuja * 2,
				heigthBurbuja * 2, burbujas);
		burbuja4.animationClicked.setxOffset(-widthBurbuja);
		burbuja4.animationClicked.setyOffset(-heigthBurbuja);
		burbuja4.animationClicked.setMaxRepetitions(3);

		objetos.add(burbuja4);

		// Objetos del fondo
		// pez verde
		int widthPezVerde = 118;
		int heightPezVerde = 87;

		// Green fish at (38, 10), springing with speed 1 and acceleration 0.02.
		ObjetoInteractive pezVerde = new ObjetoSFX(R.drawable.pez_verde_01, 38, 10,
				widthPezVerde, heightPezVerde, STATE_SPRING_MOVEMENT, INTERACTIVE_FRAME_ANIMATION, R.raw.pez_2);
		pezVerde.setVelocityX(1F);
		pezVerde.setAcelerationX(0.02F);

		List<Integer> bitmapsPezVerdeNormal = new LinkedList<Integer>();
		bitmapsPezVerdeNormal.add(R.drawable.pez_verde_01);
		bitmapsPezVerdeNormal.add(R.drawable.pez_verde_02);
		pezVerde.animationNormal = new Animation(100, widthPezVerde,
				heightPezVerde, bitmapsPezVerdeNormal);

		// Thirteen clicked frames at 150 ms: a three-quarter turn, ten alternating front views,
		// then two more turns.
		List<Integer> bitmapsPezVerdeClicked = new LinkedList<Integer>();
		bitmapsPezVerdeClicked.add(R.drawable.pez_verde_giro3cuartos);

		bitmapsPezVerdeClicked.add(R.drawable.pez_verde_frente02);
		bitmapsPezVerdeClicked.add(R.drawable.pez_verde_frente01);
		bitmapsPezVerdeClicked.add(R.drawable.pez_verde_frente02);
		bitmapsPezVerdeClicked.add(R.drawable.pez_verde_frente01);
		bitmapsPezVerdeClicked.add(R.drawable.pez_verde_frente02);
		bitmapsPezVerdeClicked.add(R.drawable.pez_verde_frente01);
		bitmapsPezVerdeClicked.add(R.drawable.pez_verde_frente02);
		bitmapsPezVerdeClicked.add(R.drawable.pez_verde_frente01);
		bitmapsPezVerdeClicked.add(R.drawable.pez_verde_frente02);
		bitmapsPezVerdeClicked.add(R.drawable.pez_verde_frente01);

		bitmapsPezVerdeClicked.add(R.drawable.pez_verde_giro3cuartos);
		bitmapsPezVerdeClicked.add(R.drawable.pez_verde_giro3cuartos);

		pezVerde.animationClicked = new Animation(150, widthPezVerde,
				heightPezVerde, bitmapsPezVerdeClicked);
		objetos.add(pezVerde);

		// Pez naranja
		int widthPezNaranja = 131;
		int heightPezNaranja = 94;

		// Orange fish at (300, 20) uses negative acceleration and
		// INTERACTIVE_GO_DISAPEAR_RETURN_TO_POSITION_STOP.
		ObjetoInteractive pezNaranja = new ObjetoSFX(R.drawable.pez_naranja_01, 300,
				20, 131, 94,
				STATE_SPRING_MOVEMENT, INTERACTIVE_GO_DISAPEAR_RETURN_TO_POSITION_STOP, R.raw.pez_1);
		pezNaranja.setVelocityX(1F);
		pezNaranja.setAcelerationX(-0.02F);

		List<Integer> bitmapsPezNaranjaNormal = new LinkedList<Integer>();
		bitmapsPezNaranjaNormal.add(R.drawable.pez_naranja_01);
		bitmapsPezNaranjaNormal.add(R.drawable.pez_naranja_02);
		pezNaranja.animationNormal = new Animation(100, widthPezNaranja,
				heightPezNaranja, bitmapsPezNaranjaNormal);

		List<Integer> bitmapsPezNaranjaClicked = new LinkedList<Integer>();
		bitmapsPezNaranjaClicked.add(R.drawable.pez_naranja_corre_01);
		bitmapsPezNaranjaClicked.add(R.drawable.pez_naranja_corre_02);

		pezNaranja.animationClicked = new Animation(50, widthPezNaranja,
				heightPezNaranja, bitmapsPezNaranjaClicked);

		objetos.add(pezNaranja);

		// Corales01
		int heigthCorales = 182;
		// Both coral layers loop at 0.3 and rest on the bottom edge (y = canvasHeight - height).
		float velocityCoralesX = 0.3F;

		ObjetoPhysics corales01 = new ObjetoPhysics(R.drawable.corales01, 0,
				canvasHeigth - heigthCorales, 207, heigthCorales, STATE_NORMAL_LOOP_MOVEMENT);
		
		corales01.setVelocityX(velocityCoralesX);

		objetos.add(corales01);

		// Corales02
		heigthCorales = 157;
		
		ObjetoPhysics corales02 = new ObjetoPhysics(R.drawable.corales02, 300,
				canvasHeigth - heigthCorales, 277, heigthCorales, STATE_NORMAL_LOOP_MOVEMENT);
		
		corales02.setVelocityX(velocityCoralesX);
		
		objetos.add(corales02);
		
		insertExitAdd(objetos);
	}

	/**
	 * Builds the space scene: a star background, a planet, a spaceship that receives a list of
	 * related objects, a fire, a robot, two astronauts and three swinging stars.
	 */
	private void chargeSpaceObjects(List<Objeto> objetos) {
		SoundPlayer.getInstance().setLooping(true);
		SoundPlayer.getInstance().playPoolSound(SoundPlayer.IF_YOU_HAPPY);
		SoundPlayer.getInstance().setLooping(false);

		// fondo espacio
		Objeto objeto = new Objeto(R.drawable.fondo_estrellas, 0, 0,
				ThreadGraphics.getCanvasWidth(),
				ThreadGraphics.getCanvasHeight());
		objetos.add(objeto);

		// Holds the planet, fire, robot, astronauts and stars; the ship itself is not in it.
		List<Objeto> spaceShipObjects = new LinkedList<Objeto>();
		
		// planeta
		Objeto planetaSuelto = new ObjetoPhysics(R.drawable.planeta_suelto, 370, 180,
				116, 122, STATE_NORMAL_LOOP_MOVEMENT);
		spaceShipObjects.add(planetaSuelto);
		objetos.add(planetaSuelto);

		// ///////////////////////////////// NAVE ///////////////////////////
		float velocityNaveX = 0.8F;
		float aceleracionNaveX = 0.01F;
		// Every object in spaceShipObjects, including those added after this call, goes into the
		// list passed here.
		SpaceShip spaceShip = new SpaceShip(RESOURCES_FOR_NAVE, 75, 120,
				316, 192, STATE_SPRING_MOVEMENT, INTERACTIVE_GO_DISAPEAR_RETURN_TO_POSITION_STOP, SoundPlayer.RUIDO_MOTOR, spaceShipObjects);
		// The ship's interaction (INTERACTIVE_GO_DISAPEAR_RETURN_TO_POSITION_STOP) runs at most 2
		// times.
		spaceShip.setMaxRepetitionsInteractive(2);
		
		spaceShip.setVelocityX(velocityNaveX);
		spaceShip.setAcelerationX(aceleracionNaveX);
		
		objetos.add(spaceShip);
		
		///////////Fuego//////////////
		int widthFuego = 84;
		int heightFuego = 64;
		
		// Fire starts at (0, 0).
		ObjetoPhysics fuego = new ObjetoPhysics(R.drawable.fuego_anim01, 0,
				0, widthFuego, heightFuego, STATE_NORMAL_MOVEMENT);
		
		List<Integer> bitmaps = new LinkedList<Integer>();
		// The normal animation is built while bitmaps is still empty. The two fire frames are
		// appended afterwards, and the clicked animation is built from the same list.
		fuego.animationNormal = new Animation(100, widthFuego, heightFuego,
				bitmaps);
		
		bitmaps.add(R.drawable.fuego_anim01);
		bitmaps.add(R.drawable.fuego_anim02);
		
		fuego.animationClicked = new Animation(100, widthFuego, heightFuego,
				bitmaps);
		objetos.add(fuego);
		spaceShipObjects.add(fuego);

		// The robot follows the ship's x speed and acceleration so it stays with the ship.
		ObjetoSFX objetoSFX = new ObjetoSFX(RESOURCES_FOR_ROBOT, 276, 35, 107, 123, STATE_SPRING_MOVEMENT,
				INTERACTIVE_FRAME_ANIMATION, SoundPlayer.RUIDO_ROBOT);
		objetoSFX.setVelocityX(velocityNaveX);
		objetoSFX.setAcelerationX(aceleracionNaveX);
		spaceShipObjects.add(objetoSFX);
		objetos.add(objetoSFX);
		
		// The two astronauts spin in opposite directions at -0.5 and 0.5.
		ObjetoPhysics astronauta01 = new ObjetoPhysics(R.drawable.astronauta01,
				20, 20,
				79, 104, STATE_ROTATE_MOVEMENT);
		astronauta01.setvRotation(-0.5F);
		spaceShipObjects.add(astronauta01);
		objetos.add(astronauta01);
		
		ObjetoPhysics astronauta02 = new ObjetoPhysics(R.drawable.astronauta02,
				400, 220,
				146, 169, STATE_ROTATE_MOVEMENT);
		astronauta02.setvRotation(0.5F);
		spaceShipObjects.add(astronauta02);
		objetos.add(astronauta02);
		///////////// estrellas ///////////////////////
		float estrellitaVRotation = 0.1F;
		float estrellitaMinRotation = -25F;
		float estrellitaMaxRotation = 25F;
		
		// Stars start at y = -20, partly above the top edge.
		ObjetoPhysics estrellita03 = new ObjetoPhysics(R.drawable.estrellita03, 50, -20,
				95, 231, STATE_SPRING_MOVEMENT);
		estrellita03.setyRotationCenter(0);
		estrellita03.setvRotation(estrellitaVRotation);
		estrellita03.setMinRotationDegrees(estrellitaMinRotation);
		estrellita03.setMaxRotationDegrees(estrellitaMaxRotation);
		spaceShipObjects.add(estrellita03);
		// This star falls ten times faster than the other two (0.15 against 0.015).
		estrellita03.setVelocityY(0.15F);
		estrellita03.setAcelerationY(0.001F);
		objetos.add(estrellita03);
		
		ObjetoPhysics estrellita01 = new ObjetoPhysics(R.drawable.estrellita01, 100, -20,
				84, 106, STATE_SPRING_MOVEMENT);
		estrellita01.setyRotationCenter(0);
		estrellita01.setvRotation(estrellitaVRotation);
		estrellita01.setMinRotationDegrees(estrellitaMinRotation);
		estrellita01.setMaxRotationDegrees(estrellitaMaxRotation);
		estrellita01.setVelocityY(0.015F);
		estrellita01.setAcelerationY(0.0001F);
		spaceShipObjects.add(estrellita01);
		
		objetos.add(estrellita01);
		
		ObjetoPhysics estrellita02 = new ObjetoPhysics(R.drawable.estrellita02, 400, -20,
				75, 146, STATE_SPRING_MOVEMENT);
		estrellita02.setyRotationCenter(0);
		estrellita02.setvRotation(estrellitaVRotation);
		estrellita02.setMinRotationDegrees(estrellitaMinRotation);
		estrellita02.setMaxRotationDegrees(estrellitaMaxRotation);
		
		estrellita02.setVelocityY(0.015F);
		estrellita02.setAcelerationY(0.0001F);
		
		spaceShipObjects.add(estrellita02);
		objetos.add(estrellita02);
		
		insertExitAdd(objetos);
	}

	/**
	 * Inicia el {@link Thread} encargado de añadir los objetos.
	 */
	private void addAllObject(List<Objeto> objectsForALevel) {
		// Each call starts a new thread that receives the builder's list.
		new ThreadAdderAllObject(objectsForALevel).start();
	}

	/**
	 * 
	 * @return Devuelve el context guardado.
	 */
	public static Context getContext() {
		// Static and possibly null if read before any constructor or setContext call.
		return context;
	}

	/**
	 * 
	 * Setea el context
	 * 
	 * @param context
	 */
	public static void setContext(Context context) {
		ObjectLoader.context = context;
	}

	/**
	 * Locks the list itself, so code iterating it elsewhere must hold the same lock to be in step
	 * with this add.
	 */
	public void addObjectInteractive(Objeto object) {
		synchronized (objectsInteractive) {
			objectsInteractive.add(object);
		}
	}

	public List<Objeto> getObjectsInteractive() {
		// Returns the field itself, so callers work on the same list that addObjectInteractive
		// locks.
		return objectsInteractive;
	}

	/**
	 * Calls killMe on each object ThreadGraphics holds, under that list's lock so the loop runs
	 * while holding the lock; nothing is removed from the list here.
	 */
	private void killAllObjects() {

		List<Objeto> objetos = ThreadGraphics.getInstance().getObjects();

		synchronized (objetos) {
			for (Objeto objeto : objetos) {
				objeto.killMe();
			}
		}
	}

	/**
	 * Adds two exit controls. One is a 63x38 ObjetoPutDownExit at (5, 5) with a click sound. The
	 * other is a 144x86 change-level button placed at y = -86, fully above the top edge. The
	 * button is put into the list that the first control received.
	 */
	private void insertExitAdd(List<Objeto> objetos) {
		// animación o recurso de salida que va arriba a la izquierda

		List<Objeto> objectsForExitLevel = new LinkedList<Objeto>();
		
		ObjetoInteractive objetoInteractive = new ObjetoPutDownExit(R.drawable.exit_transparencia, 5, 5, 63, 38,
				STATE_NORMAL_MOVEMENT, INTERACTIVE_DO_NOTHING, R.raw.bip, objectsForExitLevel);
		
		objetos.add(objetoInteractive);
		
		// Clicked animation with no bitmaps, a 100000 ms frame time and a 100x100 size.
		objetoInteractive.animationClicked = new Animation(new LinkedList<Bitmap>(), 100000, 100, 100);
		
		// boton de salida
		int widthExitAdd = 144;
		int heightExitAdd = 86;
		
		ObjetoChangeLevel objetoChangeLevel = new ObjetoChangeLevel(0, -heightExitAdd,
				widthExitAdd, heightExitAdd,
				STATE_NORMAL_MOVEMENT, INTERACTIVE_FRAME_ANIMATION, R.raw.boton_selec2_monolow);
		
		////// Bitmaps ////////////
		List<Integer> bitmaps = new LinkedList<Integer>();
		bitmaps.add(R.drawable.boton_exit_on);
		bitmaps.add(R.drawable.boton_exit_off);

		// Both animations alternate the on and off frames every 100 ms.
		objetoChangeLevel.animationNormal = new Animation(100, widthExitAdd,
				heightExitAdd, bitmaps);
		objetoChangeLevel.animationClicked = new Animation(100,
				widthExitAdd, heightExitAdd, bitmaps);
		
		objetos.add(objetoChangeLevel);
		
		// setSleep(0) is set after the button is already in the level list.
		objetoChangeLevel.setSleep(0);

		// Appended after ObjetoPutDownExit received the list, so the list holds only this button.
		objectsForExitLevel.add(objetoChangeLevel);
	}
}
