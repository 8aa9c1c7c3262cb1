/*
 * Turns server replies into screen changes: most handlers close the open dialog, fill a screen
 * held in GameState and show it, while others show a message, change the room seats or the chat
 * list, or send a follow-up request through PacketSender. loadServerAddress fetches the server's
 * host:port text over HTTP, saves it in a record store that readSavedServerIp reads back, and
 * starts the connection; a static flag stops further fetches once one succeeds. The single
 * instance is made when the class loads.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import multime.MultiME;
import multime.io.FakeConnector;

/**
 * Handles server responses (login, room list, chat, etc.) by updating
 * the screens in GameState.
 */
public final class GameServerApi {
    private static GameServerApi instance;
    /**
     * Set only after a fetched address has been parsed and connect has been called;
     * staticSuperCleaningRoutine clears it.
     */
    private static boolean loaded;

    static {
        MultiME.classLoaded("jm");
        instance = new GameServerApi();
    }

    public static GameServerApi getInstance() {
        return instance;
    }

    /**
     * Returns record 1 of the store named "vt" plus name, or null when the store is missing or any
     * read fails; the store is never created here, and it is closed even if getRecord throws.
     */
    private static byte[] readRecord(String name) {
        try {
            RecordStore rs = MultiME.openRecordStore(new StringBuffer("vt").
                       append(name).toString(), false, "jm");
            try {
                return rs.getRecord(1);
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static String readSavedServerIp() {
        byte[] data = readRecord("TLIP");
        return data == null ? null : new String(data);
    }

    /**
     * There are three outcomes. The first successful fetch connects and returns. Once loaded, a
     * live connection returns quietly and a dropped one only shows the failure message, with no
     * new fetch. Every other path, such as a non-OK status, an IO error, no colon or a non-numeric
     * port, ends in that message.
     */
    public final void loadServerAddress() {
        if (!loaded) {
            HttpConnection hc = null;
            InputStream is = null;
            try {
                hc = (HttpConnection) FakeConnector.open(
                        "http://gameserver.example/srvip/mobiarmy.txt");
                hc.setRequestMethod("GET");
                hc.setRequestProperty("Content-Type", "//text plain");
                hc.setRequestProperty("Connection", "close");
                if (hc.getResponseCode() == HttpConnection.HTTP_OK) {
                    String address = "";
                    is = hc.openInputStream();
                    int len = (int) hc.getLength();
                    // A length of 0 skips reading, so the empty address fails the colon check
                    // below.
                    if (len != 0) {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        byte[] chunk = new byte[256];
                        // Without a length header (-1) the body runs to the end of the stream
                        int remaining = len == -1 ? Integer.MAX_VALUE : len;
                        int n;
                        // Example: a length of 300 reads at most 256 bytes, then at most 44, and
                        // stops early at the end of the stream.
                        while (remaining > 0
                                && (n = is.read(chunk, 0, Math.min(chunk.length, remaining))) != -1) {
                            bos.write(chunk, 0, n);
                            remaining -= n;
                        }
                        address = new String(bos.toByteArray()).trim();
                    }
                    byte[] bytes = address.getBytes();
                    String recordStoreId = "TLIP";
                    try {
                        RecordStore rs = MultiME.openRecordStore(new StringBuffer("vt").
                                   append(recordStoreId).toString(), true, "jm");
                        try {
                            // Record 1 is overwritten when present, else added, so
                            // readSavedServerIp gets the latest answer; it is saved before the
                            // format is checked, and storage errors are ignored.
                            if (rs.getNumRecords() > 0) {
                                rs.setRecord(1, bytes, 0, bytes.length);
                            } else {
                                rs.addRecord(bytes, 0, bytes.length);
                            }
                        } finally {
                            rs.closeRecordStore();
                        }
                    } catch (Exception ex) {}
                    // Example: "game:8000" splits at the first colon into host "game" and port
                    // 8000.
                    int sep = address.indexOf(":");
                    // Without a "host:port" answer fall through to the failure message
                    if (sep >= 0) {
                        String host = address.substring(0,sep);
                        String port = address.substring(sep+1);
                        // The host is assigned before the port is parsed, so a non-numeric port
                        // leaves the host changed while the port and loaded stay as they were.
                        MidletHost.host = host;
                        MidletHost.port = Integer.parseInt(port);
                        Connection2.getInstance().connect(host,Integer.parseInt(port));
                        loaded = true;
                        return;
                    }
                }
            } catch (IOException e) {e.printStackTrace();}
            catch (NumberFormatException e) {e.printStackTrace();}
            finally {
                try {
                    if (is != null) is.close();
                    if (hc != null) hc.close();
                } catch (IOException e) {
                }
            }
        } else if (Connection2.getInstance().isConnected()) {
            return;
        }
        GameState.showMessage("Kết nối thất bại. Xin kiểm tra đường truyền.");
    }

    public final void showWaitMessage() {
        GameState.showWaiting("Xin chờ...");
    }

    /**
     * Acts on any screen but login, or on login while a wait is shown; either way the login screen
     * becomes current.
     */
    public final void showServerError() {
        if (GameState.currentScreen != GameState.loginScreen || GameState.isWaiting()) {
            GameState.showMessage("Máy chủ tắt hoặc mất sóng.");
            GameState.currentScreen = GameState.loginScreen;
        }
    }

    public final void showMessage(String msg) {
        GameState.showMessage(msg);
    }

    /**
     * Stores the typed user name and password as strings through AvatarStore, then replaces the
     * dialog with the main menu.
     */
    public final void saveCredentials() {
        MidletHost.player.name = GameState.loginScreen.userField.getText();
        AvatarStore.saveString("caroun", GameState.loginScreen.userField.getText());
        AvatarStore.saveString("caropass", GameState.loginScreen.passwordField.getText());
        GameState.closeDialog();
        GameState.mainMenu.show();
    }

    public final void showZoneList(Vector zones) {
        GameState.closeDialog();
        GameState.zoneListScreen.setItems(zones);
        GameState.zoneListScreen.show();
    }

    public final void showRoomList(byte zone, Vector rooms) {
        GameState.closeDialog();
        GameState.roomListScreen.tab = zone;
        GameState.roomListScreen.setItems(rooms);
        GameState.roomListScreen.show();
    }

    /**
     * Also leaves any fight. Only the member whose id equals ownerId is flagged as owner; the
     * other members' isOwner flags are not cleared here.
     */
    public final void showRoom(int ownerId, int seatIndex, Vector members, byte map) {
        GameState.closeDialog();
        FightScreen.inGame = false;
        GameState.roomScreen.map = map;
        GameState.roomScreen.setSeats(ownerId, seatIndex, members);
        for (int i = 0; i < members.size(); ++i) {
            PlayerInfo p = (PlayerInfo) members.elementAt(i);
            if (p.id == ownerId)
                p.isOwner = true;
        }
        GameState.roomScreen.show();
    }

    public final void showKickNotice(String msg) {
        GameState.dialog.setContent(msg, null, new MenuButton("OK", new LoadRoomListAction(this)), null);
        GameState.activeDialog = GameState.dialog;
    }

    public final void addPlayer(int seat, PlayerInfo info) {
        // A joining player is never marked as owner.
        info.isOwner = false;
        GameState.roomScreen.insertSeat(seat, info);
    }

    public final void setPlayerReady(int userId, boolean ready) {
        if (userId == MidletHost.player.id)
            GameState.closeDialog();
        GameState.roomScreen.setReady(userId, ready);
    }

    public final void removePlayer(int userId) {
        GameState.roomScreen.removePlayer(userId);
    }

    /**
     * A line that arrives while neither the room screen nor the fight screen is active is dropped.
     */
    public final void showChatLine(String line, int userId) {
        if (GameState.roomScreen.isActive()) {
            GameState.roomScreen.showSpeech(userId, line, 90);
        } else if (GameState.fightScreen.isActive()) {
            GameState.fightScreen.showSpeech(userId, line);
        }
    }

    public final void handleKick(int userId) {
        // The seat is removed for any kicked user; only the local player also gets the dialog
        // whose OK opens the menu.
        GameState.roomScreen.removeSeat(userId);
        if (userId == MidletHost.player.id) {
            GameState.dialog.setContent("Bạn bị kick bởi chủ bàn", null, new MenuButton("OK", new OpenMenuAction(this)), null);
            GameState.activeDialog = GameState.dialog;
        }
    }

    public final void setSeatStatus(int seat, byte status) {
        GameState.closeDialog();
        GameState.roomScreen.setSeatStatus(seat, status);
    }

    public final void setRoomMap(byte map) {
        GameState.closeDialog();
        GameState.roomScreen.setMap(map);
    }

    public final void setPlayerCharacter(int userId, byte character) {
        GameState.closeDialog();
        GameState.roomScreen.setCharacter(userId, character);
    }

    public final void showInvite(int roomId, Vector list) {
        GameState.closeDialog();
        GameState.friendListScreen.roomId = roomId;
        GameState.friendListScreen.setItems(1, list);
        GameState.friendListScreen.show();
    }

    public final void confirmGameId(String gameId, boolean success, String prefix, String smsNum) {
        if (!success) {
            GameState.showMessage("Game ID này đã bị người khác sử dụng. Xin chọn Game ID khác.");
        } else {
            // The SMS body is the prefix, the game ID, a space and the typed password; e.g. prefix
            // "R ", ID "abc" and password "pw" give "R abc pw". A null prefix becomes the text
            // "null" through String.valueOf.
            MidletHost.startRequest(new StringBuffer(String.valueOf(prefix)).
                append(gameId).append(" ").append(GameState.loginScreen.passwordField.getText()).toString(),
                             new StringBuffer("sms://").append(smsNum).toString(),
                             new RegisterSuccessAction2(this), new RegisterFailAction(this));
        }
    }

    /**
     * Top-up (NẠP TIỀN, packet 44 back): the server's SMS text goes to its billing number. Once
     * sent, TopUpMessageAction tells the player to wait for the confirming SMS; a refused SMS
     * only takes the popup menu down.
     */
    public final void sendTopUp(String text, String number) {
        GameState.closeDialog();
        MidletHost.sendSms(text, new StringBuffer("sms://").append(number).toString(),
                new TopUpMessageAction(null), new MenuCloseAction(null));
    }

    public final void showFriendList(Vector list) {
        // Mode 2 is the one onAddFriendResult checks; the screen opens only from the room screen
        // or the main menu, otherwise the items change but stay hidden.
        GameState.closeDialog();
        GameState.friendListScreen.setItems(2, list);
        if (GameState.currentScreen == GameState.roomScreen) {
            GameState.friendListScreen.showFrom(GameState.roomScreen);
        } else if (GameState.currentScreen == GameState.mainMenu) {
            GameState.friendListScreen.showFrom(GameState.mainMenu);
        }
    }

    public final void showFriendSearch(Vector results) {
        // Each result whose name equals the typed text exactly triggers a wait message and an
        // addFriend request, so duplicate matches send several requests; no match, including an
        // empty list, shows the not-found message.
        boolean found = false;
        if (results.size() > 0) {
            for (int i = 0; i < results.size(); ++i) {
                PlayerInfo p = (PlayerInfo) results.elementAt(i);
                if (p.name.equals(GameState.inputDialog.textField.getText())) {
                    GameState.showWaiting(new StringBuffer("Thêm ").append(p.name).append(" vào danh sách bạn bè").toString());
                    PacketSender.getInstance().addFriend(p.id);
                    found = true;
                }
            }
        }
        if (!found)
            GameState.showMessage("Không tìm thấy nick bạn vừa nhập");
    }

    /**
     * Error 0 succeeds and reloads the list only while it is showing in mode 2; 2 means the friend
     * list is full; any other code is reported as already added.
     */
    public final void onAddFriendResult(byte error) {
        if (error == 0) {
            GameState.showMessage("Thêm bạn thành công.");
            if (GameState.currentScreen == GameState.friendListScreen && GameState.friendListScreen.mode == 2) {
                PacketSender.getInstance().requestFriendList();
            }
        } else if (error == 2) {
            GameState.showMessage("Không thể thêm vì bạn đã có quá nhiều bạn.");
        } else {
            GameState.showMessage("Không thể thêm người này vì đã có sẵn.");
        }
    }

    public final void onRemoveFriendResult(byte error) {
        // On success the list is reloaded, whatever screen is open.
        if (error == 0) {
            GameState.showMessage("Xóa bạn thành công.");
            PacketSender.getInstance().requestFriendList();
        } else {
            GameState.showMessage("Không thể xóa người này.");
        }
    }

    public final void insertChatMessage(ChatMessage msg) {
        // While the chat list is off screen, each message raises the notice count and adds the
        // notice to the overlays again.
        if (GameState.currentScreen != GameState.chatList) {
            GameState.chatNotice.count++;
            GameState.overlays.addElement(GameState.chatNotice);
        }
        GameState.chatList.items.insertElementAt(msg, 0);
        // The highlight stays on its message, which a reply being typed is addressed to
        GameState.chatList.select(GameState.chatList.selectedIndex + 1);
        // Total row height minus the visible area; e.g. 10 rows at screen height 320 give 10 *
        // ROW_HEIGHT - 220, which is negative when the rows fit on screen.
        GameState.chatList.scrollMax = GameState.chatList.items.size() * ChatList.ROW_HEIGHT - (GameState.height - 100);
    }

    public final void saveAvatar(FileData avatar) {
        // The read-back and the decoded image are not kept; bad image bytes make createImage throw
        // after the save has been made.
        AvatarStore.saveAvatar(avatar);
        AvatarStore.getAvatar(avatar.id);
        Image.createImage(avatar.data, 0, avatar.data.length);
    }

    public final void showRankList(Vector ranks) {
        GameState.closeDialog();
        GameState.rankScreen.setItems(ranks);
        GameState.rankScreen.show();
    }

    public final void addNotice(String msg) {
        GameState.messageText.setText(msg);
        GameState.overlays.addElement(GameState.messageText);
    }

    public final void showStatus(String msg) {
        GameState.showMessage(msg);
    }

    public final void showDownloadPrompt(String msg, String url) {
        UrlLaunchAction urlAction = new UrlLaunchAction(this, url);
        // Both of the first two buttons open the URL through one shared action; the third runs
        // ReloadAction.
        GameState.dialog.setContent(msg, new MenuButton("Download", urlAction), new MenuButton("", urlAction), new MenuButton("Đóng", new ReloadAction(this)));
        GameState.activeDialog = GameState.dialog;
    }

    public final void showError(String msg) {
        GameState.showMessage(msg);
    }

    public final void updatePlayerPosition(int userId, int position) {
        // Only the local player's id stores the position and refreshes the fight screen.
        if (userId == MidletHost.player.id)
            MidletHost.player.position = position;
        if (MidletHost.player.id == userId)
            GameState.fightScreen.refresh();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jm");
        instance = new GameServerApi();
    }

    /**
     * Clearing loaded makes the next loadServerAddress fetch again.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
        loaded = false;
    }
}
