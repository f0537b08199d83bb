/*
 * Plays app sounds through shared static MediaPlayers. Raw resources go through
 * MediaPlayer.create, and file paths go through setDataSource. The looping flag decides the target
 * player: mpSound is used for looping sounds and records the start time, and mpSFX is used for
 * one-shot effects. playPoolSound maps the public ids through a static map filled once. playSound
 * plays soundPath, or falls back to the MENU_OK sound. stop() and getSongDurationTime() act only
 * on mpSound.
 */
package com.gm.android.kidsSongMachine.sound;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.Log;

import com.gm.android.kidsSongMachine.objects.ObjectLoader;
import com.gm.android.kidsSongMachineAds.main.R;

import java.io.IOException;
import java.util.HashMap;

/** Sound Player !!
 *
 */
public class SoundPlayer {

	//ASSOCIATED SOUNDS IDs
	public final static int BOTON_SELEC = 1;
	public final static int BOTON_SELEC2_MONO_VERYLOW = 2;
	public final static int BOTON_SELEC2_MONO = 3;
	public final static int BOTON_SELEC2_MONO_LOW = 4;
	public final static int BOTON_SELEC2 = 5;
	public final static int BUBBLES = 6;
	public final static int CAMPANA_TREN_2 = 7;
	public final static int CHICKEN = 8;
	public final static int CLAXON = 9;
	public final static int COW = 10;
	public final static int DUCK = 11;
	public final static int DUCK2 = 12;
	public final static int EFECTO_CAIDA_TREN_O_GLOBO = 13;
	public final static int EFECTO_ESCONDITE_AUTOBUS = 14;
	public final static int EFECTO_GO_ENTRADA_ESCENA = 15;
	public final static int EFECTO_GO_ENTRADA_ESCENA2 = 16;
	public final static int EXPLOTA_GLOBO = 17;
	public final static int FLAUTA_TREN = 18;
	public final static int HICKORY_DICKORY_DOCK = 19;
	public final static int TEAPOT_TRAIN = 20;
	public final static int IF_YOU_HAPPY = 21;
	public final static int MENU_OK = 22;
	public final static int OCAS = 23;
	public final static int OLD_MCDONAL = 24;
	public final static int PEZ_1 = 25;
	public final static int PEZ_2 = 26;
	public final static int PEZ_3 = 27;
	public final static int PIG = 28;
	public final static int ROW_YOUR_BOAT = 29;
	public final static int RUIDO_MOTOR = 30;
	public final static int RUIDO_ROBOT = 31;
	public final static int SONAR = 32;
	public final static int TROMBOM = 33;
	public final static int WHEELS_BUS = 34;
	public final static int SOUND_BIP = 35;
	

	/**
	 * playSound treats null, or a value equal to the R.string.bip text, as "no file" and plays
	 * MENU_OK instead.
	 */
	public String soundPath = "Bip";
	private String tag = "SoundPlayer";

	/**
	 * Chooses between mpSound and mpSFX in playResourceSound, and is passed to setLooping on
	 * whichever player is started.
	 */
	private boolean looping = false;

	/**
	 * Both players are static, so every SoundPlayer instance replaces and stops the same objects.
	 */
	static MediaPlayer mpSound = new MediaPlayer();
	static MediaPlayer mpSFX = new MediaPlayer();
	
	/** Corresponds to the time in milisg in which the song was started to play*/
	public static long initSongTime;
	
	private static HashMap<Integer, Integer> soundPoolMap;
	
	private static SoundPlayer soundPlayer;
	/**
	 * Creates the shared instance on the first call. The private constructor fills the sound map.
	 */
	public static SoundPlayer getInstance(){
		if(soundPlayer==null){
			soundPlayer = new SoundPlayer();
		}
		return soundPlayer;
	}
	
	/**
	 * Chains to the private constructor so the static map is filled before the path is set.
	 */
	public SoundPlayer(String soundPath) {
		this();
		this.soundPath = soundPath;
	}
	private SoundPlayer(){
		// Set up sounds
		initSounds();
	}
	@SuppressLint("UseSparseArrays")
	private void initSounds(){
		// The map is static, so it is filled only once; only six ids have an entry.
		if (soundPoolMap==null){
			soundPoolMap = new HashMap<Integer, Integer>();
			soundPoolMap.put(SOUND_BIP, R.raw.bip);
			soundPoolMap.put(IF_YOU_HAPPY, R.raw.if_you_happy_and_you_know);
			soundPoolMap.put(RUIDO_MOTOR, R.raw.ruido_motor);
			soundPoolMap.put(RUIDO_ROBOT, R.raw.ruido_robot);
			soundPoolMap.put(WHEELS_BUS, R.raw.wheels_on_the_bus);
			soundPoolMap.put(MENU_OK, R.raw.menu_ok);
		}
	}
	/** Sounds missing from the pool are played with the id itself as resource */
	public void playPoolSound(int id){
		// Example: playPoolSound(WHEELS_BUS) plays R.raw.wheels_on_the_bus. playPoolSound(COW) has
		// no map entry, so it passes 10 as the resource id.
		int soundRid = id;
		// A missing id makes get return null, and unboxing that null throws, so soundRid keeps the
		// id.
		try {
			soundRid = soundPoolMap.get(id);
		} catch (Exception e) {
			Log.w(tag, "Sound "+id+" isn't in the pool sound it maybe doesn't matter");
		}
		playResourceSound(soundRid);
	}
	public void playResourceSound(int soundRid){
		Context context = ObjectLoader.getContext();
		if(looping){
			// create is retried once when it returns null. If the second try also fails, the
			// method logs and returns without playing.
			mpSound = MediaPlayer.create(context, soundRid);
			if(mpSound==null){
				mpSound = MediaPlayer.create(context, soundRid);
			}
			if(mpSound==null){
				Log.e(tag, "Sound "+soundRid+" couldn't be created");
				return;
			}
			mpSound.setLooping(looping);
			// The listener releases the player when playback completes.
			mpSound.setOnCompletionListener(new OnCompletionListenerMine());
			mpSound.start();
			//el tiempo de inicio de la cancion se toma a partir de este instante
			initSongTime = SystemClock.elapsedRealtime();
		} else {
			// One-shot path: initSongTime is left unchanged, so the song timing only follows
			// looping sounds.
			mpSFX = MediaPlayer.create(context, soundRid);
			if(mpSFX==null){
				mpSFX = MediaPlayer.create(context, soundRid);
			}
			if(mpSFX==null){
				Log.e(tag, "Sound "+soundRid+" couldn't be created");
				return;
			}
			mpSFX.setLooping(looping);
			mpSFX.setOnCompletionListener(new OnCompletionListenerMine());
			mpSFX.start();
		}
	}
	
	public void playSound(Context context){
		// Plays the file only when soundPath is non-null and differs from the bip string resource.
		if (!(soundPath==null 
				|| soundPath.equals(context.getResources().getString(R.string.bip)))){
			try {
				// Releases the previous mpSound before building a new player. prepare() then
				// blocks until the file is ready.
				if (mpSound!=null){ mpSound.release(); }
				mpSound = new MediaPlayer();
				mpSound.setDataSource(soundPath);
				mpSound.setLooping(looping);
				mpSound.prepare();
				mpSound.start();
			} catch (IOException e) {
				// An unreadable path or failed prepare falls back to the MENU_OK sound. An
				// IllegalStateException is only printed.
				playPoolSound(MENU_OK);//menu_ok
				Log.e(tag, "Error en mp.start");
				e.printStackTrace();
			} catch (IllegalStateException ei) {
				ei.printStackTrace();
			}
		} else {
			playPoolSound(MENU_OK);//menu_ok
		}
	}
	public MediaPlayer getMp(){
		return mpSound;
	}
	public void setMp(MediaPlayer mp){
		this.mpSound = mp;
	}
	public void setSoundPath(String soundPath) {
		this.soundPath = soundPath;
	}
	public String getSoundPath() {
		return soundPath;
	}
	public boolean isLooping() {
		return looping;
	}
	public void setLooping(boolean loop) {
		this.looping = loop;
	}
	public void stop(){
		// Stop and release each have their own try, so a failed stop still attempts release.
		// mpSound keeps referring to the released player afterwards.
		try{mpSound.stop();		}catch(Exception e){ Log.w(tag, "We couldn't do the release for the mpSound"); }
		try{mpSound.release();		}catch(Exception e){ Log.w(tag, "We couldn't do the release for the mpSound"); }
	}
	/** Corresponds to the time in milisg in which the song was started to play*/	
	public static long getInitSongTime() {
		return initSongTime;
	}
	public static void setInitSongTime(long initTime) {
		initSongTime = initTime;
	}
	/** duracion de la cancion en ms, Long.MAX_VALUE si no se puede obtener*/
	public static long getSongDurationTime(){
		long time = Long.MAX_VALUE;
		try{
			// getDuration's int result is widened to long. Any exception leaves the Long.MAX_VALUE
			// default.
			time = mpSound.getDuration();
		}catch(Exception e){
			e.printStackTrace();
		}
		return time;
	}
}
