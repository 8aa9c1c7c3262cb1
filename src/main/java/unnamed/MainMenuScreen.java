/*
 * Runs the scrolling main menu. handleInput moves a wrapping selection over eleven 20-pixel rows
 * and sets a clamped scroll target. update eases the drawn offset toward that target and moves
 * the clouds. paint draws the sky, ground, logo and the clipped, scrolled list with a highlight
 * bar, and executeSelected turns the current row into a server request, a local training fight or
 * another screen. handleInput's clamp reads visibleHeight, which only paint sets, so it depends on
 * a paint having run first.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class MainMenuScreen extends GameCanvas2 {

	/**
	 * Row index, kept between 0 and itemCount - 1 by the wrapping in handleInput.
	 */
	private int selectedIndex = 0;

	/**
	 * Must equal menuLabels' length, because paint indexes the labels with it and the scroll limit
	 * is itemCount * 20.
	 */
	private int itemCount = 11;
	private String[] menuLabels = { "CHƠI NGAY", "ĐẾN KHU VỰC", "LUYỆN TẬP", "CỬA HÀNG ITEM", "BẢNG XẾP HẠNG", "BẠN BÈ", "THÀNH TÍCH", "TIN NHẮN", "NẠP TIỀN", "CẤU HÌNH", "GAME KHÁC" };

	/**
	 * scrollTarget and scrollOffset are pixel offsets of the list's top; scrollVelocity carries
	 * the leftover sixteenths of a pixel between easing steps.
	 */
	private int scrollTarget;
	private int scrollOffset;
	private int scrollVelocity;
	private int scrollDelta;
	/**
	 * Window height in whole rows, written by paint and read by handleInput; it stays 0 until the
	 * first paint.
	 */
	private int visibleHeight;

	static {
		MultiME.classLoaded("ds");
	}
	
	public MainMenuScreen() {
		// The canvas takes the full screen size, which paint uses for the list top and the
		// highlight width.
		GameCanvas2.screenWidth = GameState.width;
		GameCanvas2.screenHeight = GameState.height;
		// Bind the buttons.
		BackAction2 choose = new BackAction2(this);
		this.leftCommand = new MenuItem("Chọn", choose);
		this.centerCommand = new MenuItem("", choose);
		this.rightCommand = new MenuItem("Thoát", new ExitConfirmAction(this));
	}

	public final void update() {
		// Ease the scroll offset towards the target, keeping the fractional part.
		if (scrollOffset != scrollTarget) {
			// Works in 1/16-pixel units and moves about a quarter of the gap per call: going from
			// 0 toward 40, a delta of 160 gives a 10-pixel step with nothing left over; the next
			// gap of 30 gives 120, a 7-pixel step, and keeps 8 sixteenths.
			scrollDelta = (scrollTarget - scrollOffset) << 2;
			scrollVelocity += scrollDelta;
			// The shift rounds down, so upward moves overshoot a little and the mask keeps a
			// non-negative remainder: a velocity of -68 steps by -5 and keeps 12.
			scrollOffset += scrollVelocity >> 4;
			scrollVelocity &= 15;
		}
		SkyBackground.updateClouds();
		super.update();
	}

	/**
	 * Each case is one row, in label order. Cases that talk to the server send their request and
	 * show the same wait dialog; nothing here reads a reply.
	 */
	protected final void executeSelected() {
		switch (selectedIndex) {
			
		case 0: {
			ServerMessenger messenger = ServerMessenger.getInstance();
			Packet msg = new Packet(28);
			messenger.connection.send(msg);
			msg.close();
			GameState.showWaiting("Xin chờ..");			
			return;
		}
		
		case 1:
			ServerMessenger.getInstance().requestZoneList();
			GameState.showWaiting("Xin chờ..");			
			return;

		case 2: {
			// Builds a local two-player training match with no server. The user gets a character
			// of frame % 3 (0 to 2) and plays against a named bot, placed from the first two
			// entries of each coordinate array; the rest are -1.
			GameState.roomScreen.players.removeAllElements();
			PlayerInfo player;
			(player = new PlayerInfo()).name = MidletHost.player.name;
			player.character = (byte) (GameState.frame % 3);
			GameState.roomScreen.players.addElement(player);
			PlayerInfo bot;
			(bot = new PlayerInfo()).name = "kethu1";
			GameState.roomScreen.players.addElement(bot);
			GameState.fightScreen.setup((byte) 2, (byte) -112, new short[] { 350, 500, -1, -1, -1, -1, -1, -1 }, new short[] { 200, 250, -1, -1, -1, -1, -1, -1 });
			GameState.fightScreen.show();
			// These are set after show(), so they override whatever setup and show left; the first
			// member starts inactive, aimed at 70, with zero turn time.
			FightScreen.trainingMode = true;
			FightScreen.camera.moveTo(0);
			FightScreen.match.selectUnit((byte) 0);
			FightScreen.match.slots[0].walking = false;
			FightScreen.tutorialStep = 0;
			FightScreen.match.slots[0].angle = 70;
			FightScreen.turnTime = 0;
			return;
		}
		
		case 3:
			ShopScreen.resetCounts();
			GameState.shopScreen.show();
			return;
		
		case 4:
			// Unlike the rows around it, this one shows no wait dialog.
			ServerMessenger.getInstance().requestRanking(0);
			return;
		
		case 5:
			ServerMessenger.getInstance().requestFriendList();
			GameState.showWaiting("Xin chờ..");			
			return;
			
		case 6:
			ServerMessenger.getInstance().requestAchievements(MidletHost.player.id);
			GameState.showWaiting("Xin chờ..");
			return;
		
		case 7:
			GameState.chatList.open(this);
			return;
			
		case 8: {
			ServerMessenger messenger = ServerMessenger.getInstance();
			Packet msg = new Packet(44);
			messenger.connection.send(msg);
			GameState.showWaiting("Xin chờ..");
			return;
		}
			
		case 9:
			GameState.settingsScreen.show();
			return;
		
		case 10:
			try {
				MidletHost.instance.platformRequest("http://wap.games.example");
				MidletHost.instance.notifyDestroyed();
				return;
			} catch (ConnectionNotFoundException e) {
				return;
			}
		
		default:
			return;
		}
	}

	public final void paint(Graphics g) {
		GameCanvas2.drawBackground(g);
		TextRenderer.small.drawString(g, "1.3.1", GameState.width - 2, 2, TextRenderer.RIGHT);
		SkyBackground.drawSky(g);
		for (int i = 0; i <= GameState.width; i += 32) {
			g.drawImage(GameCanvas.groundTile, i, GameState.height - 62, 0);
		}
		g.drawImage(LoginScreen.logoImage, GameState.centerX, GameState.centerY - 60, Graphics.HCENTER | Graphics.VCENTER);
		// The list starts 10 px above centre. On a 320-px screen the window is (160 - 20) / 20 *
		// 20 = 140, so 7 of the 11 rows show.
		int top = (GameCanvas2.screenHeight >> 1) - 10;
		visibleHeight = ((GameState.centerY - 20) / 20) * 20; // Round down to multiple of 20.
		// The clip is set before translating, so the window stays in place on screen while the
		// rows and the bar slide up by scrollOffset.
		g.setClip(0, top, GameState.width, visibleHeight);
		g.translate(0, -scrollOffset);
		g.setColor(0xffd200); // Yellow.
		// The bar is 22 px, 2 px taller than a row, so it reaches into the top of the next row.
		g.fillRect(0, top + (selectedIndex * 20), GameCanvas2.screenWidth, 22);
		for (int i = 0; i < itemCount; i++) {
			TextRenderer.normal.drawString(g, this.menuLabels[i], GameCanvas2.screenWidth >> 1, top + (i * 20), TextRenderer.CENTER);
		}
		super.paint(g);
	}

	public final void handleInput() {
		boolean moved = false;
		// keysHandled marks the press as used, so a held key moves the selection only once until
		// that flag is cleared.
		if (GameCanvas2.keysDown[0] && !GameCanvas2.keysHandled[0]) {
			GameCanvas2.keysHandled[0] = true;
			moved = true;
			if (--selectedIndex < 0) {
				selectedIndex = itemCount - 1;
			}
		}
		else if (GameCanvas2.keysDown[1] && !GameCanvas2.keysHandled[1]) {
			moved = true;
			GameCanvas2.keysHandled[1] = true;
			selectedIndex++;
			if (selectedIndex == itemCount) {
				selectedIndex = 0;
			}
		}
		if (moved) {
			// The selected row becomes the window's top unless that scrolls past the last row.
			// With 11 rows and a 140-px window the cap is 80, so row 6 gives 80, not 120; a window
			// taller than the list gives a negative cap, which is then raised to 0.
			scrollTarget = selectedIndex * 20;
			if (scrollTarget > itemCount * 20 - visibleHeight) {
				scrollTarget = itemCount * 20 - visibleHeight;
			}
			if (scrollTarget < 0) {
				scrollTarget = 0;
			}
		}
		super.handleInput();
	}

	/**
	 * Repeats only the static initializer's call; no field is reset.
	 */
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ds");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
