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
 * the screens in Display.
 */
public final class GameServerApi {
    private static GameServerApi instance;
    private static boolean loaded;

    static {
        MultiME.classLoaded("jm");
        instance = new GameServerApi();
    }

    public static GameServerApi getInstance() {
        return instance;
    }

    private static byte[] readRecord(String name) {
        try {
            RecordStore rs = MultiME.openRecordStore(new StringBuffer("vt").
                       append(name).toString(), false, "jm");
            byte[] data = rs.getRecord(1);
            rs.closeRecordStore();
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    public static String readSavedServerIp() {
        byte[] data = readRecord("TLIP");
        return data == null ? null : new String(data);
    }

    public final void loadServerAddress() {
        if (!loaded) {
            try {
                HttpConnection hc = (HttpConnection) FakeConnector.open(
                        "http://gameserver.example/srvip/mobiarmy.txt");
                hc.setRequestMethod("GET");
                hc.setRequestProperty("Content-Type", "//text plain");
                hc.setRequestProperty("Connection", "close");
                if (hc.getResponseCode() == 200) {
                    String s = "";
                    InputStream is = hc.openInputStream();
                    int len = (int) hc.getLength();
                    if (len != -1) {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        byte[] chunk = new byte[256];
                        int remaining = len;
                        int n;
                        while (remaining > 0
                                && (n = is.read(chunk, 0, Math.min(chunk.length, remaining))) != -1) {
                            bos.write(chunk, 0, n);
                            remaining -= n;
                        }
                        s = new String(bos.toByteArray());
                    }
                    byte[] sByte = s.getBytes();
                    String recordStoreId = "TLIP";
                    try {
                        RecordStore rs = MultiME.openRecordStore(new StringBuffer("vt").
                                   append(recordStoreId).toString(), true, "jm");
                        if (rs.getNumRecords() > 0) {
                            rs.setRecord(1, sByte, 0, sByte.length);
                        } else {
                            rs.addRecord(sByte, 0, sByte.length);
                        }
                        rs.closeRecordStore();
                    } catch (Exception ex) {}
                    int sep = s.indexOf(":");
                    // Without a "host:port" answer fall through to the failure message
                    if (sep >= 0) {
                        String sip = s.substring(0,sep);
                        String sport = s.substring(sep+1);
                        Connection2.getInstance().connect(sip,Integer.parseInt(sport));
                        loaded = true;
                        return;
                    }
                }
            } catch (IOException e) {e.printStackTrace();}
        }
        Display.showAlert("Kết nối thất bại. Xin kiểm tra đường truyền.");
    }

    public final void showWaitMessage() {
        Display.showWait("Xin chờ...");
    }

    public final void showServerError() {
        if (Display.currentScreen != Display.loginScreen) {
            Display.showAlert("Máy chủ tắt hoặc mất sóng.");
            Display.currentScreen = Display.loginScreen;
        }
    }

    public final void showMessage(String msg) {
        Display.showAlert(msg);
    }

    public final void saveCredentials() {
        MidletHost.currentUser.name = Display.loginScreen.usernameField.getText();
        AvatarStore.saveString("caroun", Display.loginScreen.usernameField.getText());
        AvatarStore.saveString("caropass", Display.loginScreen.passwordField.getText());
        Display.closeDialog();
        Display.mainScreen.show();
    }

    public final void showServerList(Vector servers) {
        Display.closeDialog();
        Display.serverListScreen.setItems(servers);
        Display.serverListScreen.show();
    }

    public final void showRoomList(byte tab, Vector rooms) {
        Display.closeDialog();
        Display.roomListScreen.tab = tab;
        Display.roomListScreen.setItems(rooms);
        Display.roomListScreen.show();
    }

    public final void showTeamUpdate(int teamId, int seatIndex, Vector members, byte requesterId) {
        Display.closeDialog();
        Game.inGame = false;
        Display.roomScreen.requesterId = requesterId;
        Display.roomScreen.setRoom(teamId, seatIndex, members);
        for (int i = 0; i < members.size(); ++i) {
            PlayerInfo2 p = (PlayerInfo2) members.elementAt(i);
            if (p.id == teamId)
                p.isOwner = true;
        }
        Display.roomScreen.show();
    }

    public final void showKickNotice(String msg) {
        Display.messageDialog.setContent(msg, null, new MenuButton("OK", new LoadRoomListAction(this)), null);
        Display.activeDialog = Display.messageDialog;
    }

    public final void addUnitEntry(int slot, PlayerInfo2 info) {
        info.isOwner = false;
        Display.roomScreen.addPlayer(slot, info);
        new StringBuffer(String.valueOf(info.name)).append(" vừa vào bàn.").toString();
    }

    public final void setUnitReady(int teamIndex, boolean ready) {
        if (teamIndex == MidletHost.currentUser.id)
            Display.closeDialog();
        Display.roomScreen.setReady(teamIndex, ready);
    }

    public final void removeUnit(int teamIndex) {
        Display.roomScreen.removePlayer(teamIndex);
    }

    public final void sendChatLine(String line, int teamIndex) {
        if (Display.roomScreen.isActive()) {
            Display.roomScreen.showChat(teamIndex, line, 90);
        } else if (Display.boardScreen.isActive()) {
            Display.boardScreen.showChat(teamIndex, line);
        }
    }

    public final void handleKick(int teamIndex) {
        Display.roomScreen.kickPlayer(teamIndex);
        if (teamIndex == MidletHost.currentUser.id) {
            Display.messageDialog.setContent("Bạn bị kick bởi chủ bàn", null, new MenuButton("OK", new OpenMenuAction(this)), null);
            Display.activeDialog = Display.messageDialog;
        }
    }

    public final void setTeamSlot(int slot, byte state) {
        Display.closeDialog();
        Display.roomScreen.setSlot(slot, state);
    }

    public final void setRoomMode(byte mode) {
        Display.closeDialog();
        Display.roomScreen.setMode(mode);
    }

    public final void setUnitState(int teamIndex, byte state) {
        Display.closeDialog();
        Display.roomScreen.setPlayerState(teamIndex, state);
    }

    public final void showInvite(int teamIndex, Vector list) {
        Display.closeDialog();
        Display.friendListScreen.targetId = teamIndex;
        Display.friendListScreen.setItems(1, list);
        Display.friendListScreen.show();
    }

    public final void confirmGameId(String gameId, boolean success, String prefix, String smsNum) {
        if (!success) {
            Display.showAlert("Game ID này đã bị người khác sử dụng. Xin chọn Game ID khác.");
        } else {
            MidletHost.startRequest(new StringBuffer(String.valueOf(prefix)).
                append(gameId).append(" ").append(Display.loginScreen.passwordField.getText()).toString(),
                             new StringBuffer("sms://").append(smsNum).toString(),
                             new RegisterSuccessAction2(this), new RegisterFailAction(this));
        }
    }

    public final void showFriendList(Vector list) {
        Display.closeDialog();
        Display.friendListScreen.setItems(2, list);
        if (Display.currentScreen == Display.roomScreen) {
            Display.friendListScreen.showFrom(Display.roomScreen);
        } else if (Display.currentScreen == Display.mainScreen) {
            Display.friendListScreen.showFrom(Display.mainScreen);
        }
    }

    public final void showFriendSearch(Vector results) {
        boolean found = false;
        if (results.size() > 0) {
            for (int i = 0; i < results.size(); ++i) {
                PlayerInfo2 p = (PlayerInfo2) results.elementAt(i);
                if (p.name.equals(Display.chatInputScreen.textField.getText())) {
                    Display.showWait(new StringBuffer("Thêm ").append(p.name).append(" vào danh sách bạn bè").toString());
                    PacketSender.getInstance().sendScore(p.id);
                    found = true;
                }
            }
        }
        if (!found)
            Display.showAlert("Không tìm thấy nick bạn vừa nhập");
    }

    public final void onAddFriendResult(byte error) {
        if (error == 0) {
            Display.showAlert("Thêm bạn thành công.");
            if (Display.currentScreen == Display.friendListScreen && Display.friendListScreen.mode == 2) {
                PacketSender.getInstance().requestBoardState();
            }
        } else if (error == 2) {
            Display.showAlert("Không thể thêm vì bạn đã có quá nhiều bạn.");
        } else {
            Display.showAlert("Không thể thêm người này vì đã có sẵn.");
        }
    }

    public final void onRemoveFriendResult(byte error) {
        if (error == 0) {
            Display.showAlert("Xóa bạn thành công.");
            PacketSender.getInstance().requestBoardState();
        } else {
            Display.showAlert("Không thể xóa người này.");
        }
    }

    public final void insertChatMessage(ChatMessage msg) {
        if (Display.currentScreen != Display.chatListScreen) {
            Display.chatNotice.count++;
            Display.notifications.addElement(Display.chatNotice);
        }
        Display.chatListScreen.messages.insertElementAt(msg, 0);
        Display.chatListScreen.scrollOffset = Display.chatListScreen.messages.size() * 40 - (Display.screenHeight - 100);
    }

    public final void saveFile(FileData fd) {
        AvatarStore.saveAvatar(fd);
        AvatarStore.getAvatar(fd.id);
        Image.createImage(fd.data, 0, fd.data.length);
    }

    public final void showRankList(Vector ranks) {
        Display.closeDialog();
        Display.rankScreen.setItems(ranks);
        Display.rankScreen.show();
    }

    public final void addNotice(String msg) {
        Display.textNotice.setText(msg);
        Display.notifications.addElement(Display.textNotice);
    }

    public final void showStatus(String msg) {
        Display.showAlert(msg);
    }

    public final void showDownloadPrompt(String msg, String url) {
        UrlLaunchAction urlAction = new UrlLaunchAction(this, url);
        Display.messageDialog.setContent(msg, new MenuButton("Download", urlAction), new MenuButton("", urlAction), new MenuButton("Đóng", new ReloadAction(this)));
        Display.activeDialog = Display.messageDialog;
    }

    public final void showError(String msg) {
        Display.showAlert(msg);
    }

    public final void updateTeamPosition(int teamIndex, int position) {
        if (teamIndex == MidletHost.currentUser.id)
            MidletHost.currentUser.position = position;
        if (MidletHost.currentUser.id == teamIndex)
            Display.boardScreen.refresh();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jm");
        instance = new GameServerApi();
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
        loaded = false;
    }
}
