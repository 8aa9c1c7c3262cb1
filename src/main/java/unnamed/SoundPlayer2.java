/*
 * Plays a short sound from a background polling thread. start loads one WAV player into a two-slot
 * array and starts the thread, but only on its first call. playFirst only queues slot 0, whatever
 * sound number it gets, and the thread checks the queue every 50 ms. The volume is a shared static
 * level that is applied just before each start.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import multime.MultiME;

public final class SoundPlayer2 implements Runnable
{
	private static Thread thread;
	private static boolean running;
	private static int volume;
	private static Player[] players;
	private static int pendingIndex;
	private static SoundPlayer2 instance;

	static
	{
		MultiME.classLoaded("iq");
		// -1 means no sound is queued.
		pendingIndex = -1;
	}

	public static void start()
	{

		if(instance == null)
		{
			players = new Player[2];

			try
			{
				// Only slot 0 is filled; prefetch gets the player ready ahead of time so later
				// starts take less work.
				players[0] = Manager.createPlayer(MultiME.getResourceAsStream("".getClass(), ("/fire.wav"), "iq"), "audio/x-wav");
				players[0].prefetch();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			catch (MediaException e)
			{
				e.printStackTrace();
			}

			instance = new SoundPlayer2();
			running = true;
			thread = new Thread(instance);
			thread.start();
		}
	}

	public static void playFirst(int sound)
	{
		pendingIndex = 0;
	}

	public static void setVolume(int level)
	{
		volume = level;
	}

	public final void run()
	{
		while (running)
		{
			if (pendingIndex > -1 && pendingIndex < players.length)
			{
				
				try
				{	
					// With volume 0 the sound is skipped but the request is still cleared; level 3
					// sets the control to 60.
					if (volume>0)
					{
					((VolumeControl) players[pendingIndex].getControl("VolumeControl")).setLevel(volume * 20);
					// Rewinding to time 0 lets the same player play again from the start.
					players[pendingIndex].setMediaTime(0L);
					players[pendingIndex].start();
					}

					// A MediaException skips this reset, so the same index is tried again on the
					// next pass.
					pendingIndex = -1;
				
				}
				catch (MediaException e)
				{
				}
			}
			

			try
			{
				Thread.sleep(50L);
			}
			catch (InterruptedException e)
			{
			}
	
		}
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("iq");
		pendingIndex = -1;
	}

	/**
	 * Stops the thread's loop and clears all shared state; pendingIndex is set to 0, not -1, until
	 * staticClinitSuperClone sets it back.
	 */
	public static void staticSuperCleaningRoutine()
	 {
	 thread = null;
	 running = false;
	 volume = 0;
	 players = null;
	 pendingIndex = 0;
	 instance =  null;
	 }
}
