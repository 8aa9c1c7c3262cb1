/*
 * Singleton that turns server events into changes on the shared GameState screens and dialogs, and
 * fetches the game server's address. connectServer downloads a host:port line over HTTP, caches it
 * in a record store that readServerAddress reads back, and asks NetworkClient to connect. The
 * other methods receive already parsed data. Most close the open dialog, hand the data to the
 * right screen and show it. A few also send follow-up requests through ServerMessenger or update
 * the own player in MidletHost.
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

public final class ServerMessageHandler {
    private static ServerMessageHandler instance;
    /**
     * Set once a connect has been started from a downloaded address; only
     * staticSuperCleaningRoutine clears it.
     */
    private static boolean connected;

    static {
        MultiME.classLoaded("dr");
        instance = new ServerMessageHandler();
    }

    public static ServerMessageHandler getInstance() {
        return instance;
    }

    /**
     * Opens the store named vt plus key without creating it and returns its first record; a
     * missing store, a missing record or any other error yields null. The finally block closes the
     * store even when getRecord throws.
     */
    private static byte[] readRecord(String key) {
        byte[] record;
        RecordStore store;
        try {
            store = MultiME.openRecordStore(new StringBuffer("vt").append(key).toString(), false, "dr");
            try {
                record = store.getRecord(1);
            } finally {
                store.closeRecordStore();
            }
            return record;
        } catch (Exception e) {
            return null;
        }
    }

    public static String readServerAddress() {
        byte[] data;
        // Decoded with the platform's default charset; null when nothing has been cached.
        return (data = readRecord("TLIP")) == null ? null : new String(data);
    }

    // fetches "host:port" of the game server, caches it and connects
    public final void connectServer() {
        // Only a successful first attempt downloads the address; after that the flag sends every
        // later call to the else branch.
        if (!connected) {
            HttpConnection connection = null;
            InputStream stream = null;
            try {
                (connection = (HttpConnection)FakeConnector.open("http://game.example/srvip/mobiarmy.txt")).setRequestMethod("GET");
                connection.setRequestProperty("Content-Type", "//text plain");
                connection.setRequestProperty("Connection", "close");
                // Any status other than 200 falls through to the failure message.
                if (connection.getResponseCode() == HttpConnection.HTTP_OK) {
                    stream = connection.openInputStream();
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    int next;
                    while ((next = stream.read()) != -1) {
                        buffer.write(next);
                    }
                    // The whole body is read byte by byte and trimmed, so a trailing newline is
                    // gone before parsing.
                    String response = new String(buffer.toByteArray()).trim();

                    byte[] bytes = response.getBytes();

                    String key = "TLIP";
                    try {
                        // The address is cached before it is parsed, so even a malformed line
                        // replaces the stored one. Record 1 is overwritten when the store has
                        // records and added otherwise; storage errors are ignored and do not stop
                        // the connect.
                        RecordStore store = MultiME.openRecordStore(new StringBuffer("vt").append(key).toString(), true, "dr");
                        try {
                            if (store.getNumRecords() > 0) {
                                store.setRecord(1, bytes, 0, bytes.length);
                            } else {
                                store.addRecord(bytes, 0, bytes.length);
                            }
                        } finally {
                            store.closeRecordStore();
                        }
                    } catch (Exception e) {
                    }

                    // Splits at the first colon, and a colon at position 0 or no colon at all
                    // counts as failure; e.g. abc:5000 gives host abc and port 5000.
                    int colon = response.indexOf(":");
                    if (colon > 0) {
                        String host = response.substring(0, colon);
                        String port = response.substring(colon + 1);
                        try {
                            // connect only starts a thread, so the flag is set before the socket
                            // is open; a port that is not a number skips to the failure message.
                            NetworkClient.getInstance().connect(host, Integer.parseInt(port));
                            connected = true;
                            return;
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (stream != null) stream.close();
                    if (connection != null) connection.close();
                } catch (IOException e) {
                }
            }
        } else if (NetworkClient.getInstance().isConnected()) {
            // With the flag set, the call is silent while the client reports open and otherwise
            // shows the failure message without fetching again.
            return;
        }

        GameState.showMessage("Kết nối thất bại. Xin kiểm tra đường truyền.");
    }

    public final void showWaitingMessage() {
        GameState.showWaiting("Xin chờ...");
    }

    public final void showServerError() {
        // On the login screen nothing happens unless a waiting dialog is up; from any other screen
        // it shows the error and returns to login.
        if (GameState.currentScreen != GameState.loginScreen || GameState.isWaiting()) {
            GameState.showMessage("Máy chủ tắt hoặc mất sóng.");
            GameState.currentScreen = GameState.loginScreen;
        }
    }

    public final void showMessage(String text) {
        GameState.showMessage(text);
    }

    public final void saveCredentials() {
        // Reads name and password from the login fields at call time; the name also becomes the
        // own player's name.
        MidletHost.player.name = GameState.loginScreen.userField.getText();
        RecordStorage.saveString("caroun", GameState.loginScreen.userField.getText());
        RecordStorage.saveString("caropass", GameState.loginScreen.passwordField.getText());
        GameState.closeDialog();
        GameState.mainMenu.show();
    }

    public final void showZoneList(Vector items) {
        GameState.closeDialog();
        GameState.zoneListScreen.setItems(items);
        GameState.zoneListScreen.show();
    }

    public final void showRoomList(byte zone, Vector items) {
        GameState.closeDialog();
        // The zone byte selects the room list's tab.
        GameState.roomListScreen.tab = zone;
        GameState.roomListScreen.setItems(items);
        GameState.roomListScreen.show();
    }

    public final void showRoom(int hostId, int seat, Vector players, byte map) {
        GameState.closeDialog();
        FightScreen.paused = false;
        GameState.roomScreen.map = map;
        GameState.roomScreen.setSeats(hostId, seat, players);

        // Only the entry whose id matches hostId is flagged owner; the others keep their current
        // flag.
        for(int i = 0; i < players.size(); ++i) {
            PlayerInfo info;
            if ((info = (PlayerInfo)players.elementAt(i)).id == hostId) {
                info.isOwner = true;
            }
        }

        GameState.roomScreen.show();
    }

    public final void showKickNotice(String text) {
        // The OK item runs a ListRoomsAction bound to this handler.
        GameState.messageBox.show(text, null, new MenuItem("OK", new ListRoomsAction(this)), null);
        GameState.activeDialog = GameState.messageBox;
    }

    public final void insertPlayer(int seat, PlayerInfo info) {
        // Cleared so a newcomer is not shown as room owner.
        info.isOwner = false;
        GameState.roomScreen.insertSeat(seat, info);
    }

    public final void setPlayerReady(int userId, boolean ready) {
        // Only the player's own ready change closes the open dialog.
        if (userId == MidletHost.player.id) {
            GameState.closeDialog();
        }

        GameState.roomScreen.setReady(userId, ready);
    }

    public final void dropPlayer(int userId) {
        GameState.roomScreen.removePlayer(userId);
    }

    public final void showChatLine(String text, int userId) {
        // The room screen wins when active; when neither screen is active the line is dropped. 90
        // is passed to showSpeech unchanged.
        if (GameState.roomScreen.isActive()) {
            GameState.roomScreen.showSpeech(userId, text, 90);
        } else if (GameState.fightScreen.isActive()) {
            GameState.fightScreen.showSpeech(userId, text);
        }
    }

    public final void kickPlayer(int userId) {
        GameState.roomScreen.removeSeat(userId);
        if (userId == MidletHost.player.id) {
            // Every client removes the seat; only the kicked player also sees the notice.
            GameState.messageBox.show("Bạn bị kick bởi chủ bàn", null, new MenuItem("OK", new ShowPanelAction(this)), null);
            GameState.activeDialog = GameState.messageBox;
        }

    }

    public final void showInvite(int roomId, Vector items) {
        GameState.closeDialog();
        GameState.friendListScreen.roomId = roomId;
        // Mode 1 of the friend list, bound to the inviting roomId; showFriendList uses mode 2.
        GameState.friendListScreen.setItems(1, items);
        GameState.friendListScreen.show();
    }

    public final void sendSmsConfirm(String gameId, boolean available, String prefix, String number) {
        if (!available) {
            GameState.showMessage("Game ID này đã bị người khác sử dụng. Xin chọn Game ID khác.");
        } else {
            // The SMS body is the prefix, the game ID, a space and the typed password, sent to
            // sms: plus the number; String.valueOf turns a null prefix into null text. Success and
            // failure go to the two action callbacks.
            MidletHost.sendSms(new StringBuffer(String.valueOf(prefix)).append(gameId).append(" ").append(GameState.loginScreen.passwordField.getText()).toString(), new StringBuffer("sms://").append(number).toString(), new RegisterSuccessAction(this), new RegisterFailedAction(this));
        }
    }

    public final void showFriendList(Vector items) {
        GameState.closeDialog();
        GameState.friendListScreen.setItems(2, items);
        // Shown only from the room screen or the main menu; on any other screen the items are set
        // but the list stays hidden.
        if (GameState.currentScreen == GameState.roomScreen) {
            GameState.friendListScreen.showFrom(GameState.roomScreen);
        } else if (GameState.currentScreen == GameState.mainMenu) {
            GameState.friendListScreen.showFrom(GameState.mainMenu);
        }
    }

    public final void addFriendFromList(Vector players) {
        int i;
        PlayerInfo info;
        if (players.size() > 0) {
            for(i = 0; i < players.size(); ++i) {
                // Exact, case-sensitive match against the typed nick; the first match is sent and
                // the search stops. An empty list or no match ends at the not-found message.
                if ((info = (PlayerInfo)players.elementAt(i)).name.equals(GameState.inputDialog.textField.getText())) {
                    GameState.showWaiting(new StringBuffer("Thêm ").append(info.name).append(" vào danh sách bạn bè").toString());
                    ServerMessenger.getInstance().addFriend(info.id);
                    return;
                }
            }
        }

        GameState.showMessage("Không tìm thấy nick bạn vừa nhập");
    }

    public final void onAddFriendResult(byte result) {
        // Result 0 is success and refreshes the list only when the friend list is open in mode 2;
        // 2 has its own message; any other value gets the third.
        if (result == 0) {
            GameState.showMessage("Thêm bạn thành công.");
            if (GameState.currentScreen == GameState.friendListScreen && GameState.friendListScreen.mode == 2) {
                ServerMessenger.getInstance().requestFriendList();
            }
        } else if (result == 2) {
            GameState.showMessage("Không thể thêm vì bạn đã có quá nhiều bạn.");
        } else {
            GameState.showMessage("Không thể thêm người này vì đã có sẵn.");
        }
    }

    public final void onRemoveFriendResult(byte result) {
        if (result == 0) {
            GameState.showMessage("Xóa bạn thành công.");
            // A successful removal refreshes the list whatever screen is showing.
            ServerMessenger.getInstance().requestFriendList();
        } else {
            GameState.showMessage("Không thể xóa người này.");
        }
    }

    public final void insertChatMessage(MessageInfo message) {
        if (GameState.currentScreen != GameState.chatList) {
            // Off the chat screen, each message bumps the notice counter and appends the same
            // notice object to the overlays again.
            GameState.chatNotice.count++;
            GameState.overlays.addElement(GameState.chatNotice);
        }

        ChatList list = GameState.chatList;
        // Newest first: the new message takes index 0 and every older one moves down by one.
        list.items.insertElementAt(message, 0);
        // the highlight stays on its message, which a reply being typed is addressed to
        list.select(list.selectedIndex + 1);
        // With n items this is n * ROW_HEIGHT - (height - 100), the list height beyond the visible
        // area; it is negative while the list fits.
        list.scrollMax = list.items.size() * ChatList.ROW_HEIGHT - (GameState.height - 100);
    }

    public final void saveAvatar(FileData avatar) {
        RecordStorage.saveAvatar(avatar);
        RecordStorage.getAvatar(avatar.id);
        Image.createImage(avatar.data, 0, avatar.data.length);
    }

    public final void updateRanking(Vector items) {
        GameState.closeDialog();
        GameState.rankScreen.setItems(items);
        GameState.rankScreen.show();
    }

    public final void addNotice(String text) {
        GameState.messageText.setText(text);
        GameState.overlays.addElement(GameState.messageText);
    }

    public final void showError(String text) {
        GameState.showMessage(text);
    }

    public final void showDownloadPrompt(String text, String url) {
        OpenUrlAction openAction = new OpenUrlAction(this, url);
        // The first two items both open the URL; the third runs ShowFightScreenAction.
        GameState.messageBox.show(text, new MenuItem("Download", openAction), new MenuItem("", openAction), new MenuItem("Đóng", new ShowFightScreenAction(this)));
        GameState.activeDialog = GameState.messageBox;
    }

    public final void showInfo(String text) {
        GameState.showMessage(text);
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

    public final void setCurrentEnergy(int userId, int energy) {
        if (userId == MidletHost.player.id) {
            // Only the own player's energy is stored and shown; values for other users are
            // ignored.
            MidletHost.player.energy = energy;
        }

        if (MidletHost.player.id == userId) {
            GameState.fightScreen.updateEnergy();
        }

    }

    /**
     * Repeats the static initializer's work after staticSuperCleaningRoutine.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dr");
        instance = new ServerMessageHandler();
    }

    public static void staticSuperCleaningRoutine() {
        // With connected cleared, the next connectServer downloads the address again.
        instance = null;
        connected = false;
    }
}
