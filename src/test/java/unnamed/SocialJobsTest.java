/*
 * Exercises the game client's social screens with one logged-in user, alice, and a second scripted
 * connection, Bob, checking what alice's screens show and which packets Bob receives. The start
 * method logs alice in once and creates Bob. NAME_ASCENDING with the letter prefixes fixes the
 * order the tests run in, and later tests rely on what earlier ones leave behind: c_ expects the
 * one friend that b_ adds, and d_ starts outside the room that c_ leaves. The helpers close
 * leftover dialogs before menu entries, read the open dialog's text and type into the input
 * dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * BẠN BÈ (friends), TIN NHẮN (messages), the invite from a room, BẢNG XẾP HẠNG (rankings),
 * THÀNH TÍCH (achievements) and the avatars, between the user "alice" and a second player "Bob".
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SocialJobsTest {
    static GameRun.OtherPlayer bob;
    static int alice;

    @BeforeClass
    public static void start() throws Exception {
        GameRun.start();
        GameRun.login("alice", "pw1");
        // alice's id is read from the logged-in player after login, because Bob's packets address
        // her by id.
        alice = MidletHost.player.id;
        bob = new GameRun.OtherPlayer("Bob");
    }

    static void menu(int entry) throws Exception {
        // Each menu step starts with no dialog open, whatever the previous step left on screen.
        GameState.closeDialog();
        GameRun.menu(entry);
    }

    /** The text of the open notice or message dialog. */
    static String shown() throws Exception {
        return GameRun.dialogText(GameState.activeDialog);
    }

    static void waitShown(String part) throws Exception {
        // The wait ends only when a dialog other than the text input is open and its text contains
        // part. An exception from shown(), for example while no dialog is open, counts as not yet.
        GameRun.waitFor(() -> {
            try {
                return GameState.activeDialog != GameState.inputDialog && shown().contains(part);
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** Types into the text dialog and presses its OK. */
    static void typeOk(String text) {
        // Fails here if no prompt is open, rather than typing into a dialog that is not shown.
        assertSame(GameState.inputDialog, GameState.activeDialog);
        GameState.inputDialog.textField.setText(text);
        GameState.inputDialog.centerItem.action.execute();
    }

    static PlayerInfo row(ListView list, int i) {
        return (PlayerInfo) list.items.elementAt(i);
    }

    /** Friends: an unknown name is refused, bob is added by name and shown online, then removed. */
    @Test
    public void a_friendsAddByNameAndDelete() throws Exception {
        // Bob adds alice as a friend by her id (packet 32) and expects answer 18 with result 0.
        // The next lines show that this does not put Bob into alice's own list.
        DataOutputStream add = bob.body();
        add.writeInt(alice);
        bob.send(32, add);
        assertEquals(0, bob.expect(18).readByte());

        ListView friends = GameState.friendListScreen;
        menu(5);
        GameRun.waitFor(() -> GameState.currentScreen == friends && GameState.activeDialog == null);
        assertEquals(0, friends.items.size());

        // The left command must show a menu containing the add option; the test closes that menu
        // and runs the option directly.
        friends.leftCommand.action.execute();
        assertTrue(GameState.menu.visible && GameState.menu.items.contains(friends.addFriendOption));
        GameState.menu.close();
        friends.addFriendOption.action.execute();
        typeOk("nobody");
        waitShown("Không tìm thấy");

        friends.addFriendOption.action.execute();
        // An empty name is not sent: the input dialog stays open, as the next assertion checks.
        typeOk("");
        assertSame(GameState.inputDialog, GameState.activeDialog);
        typeOk("Bob");
        GameRun.waitFor(() -> friends.items.size() == 1);
        assertEquals("Bob", row(friends, 0).name);
        // In this list ready stands for the online state that the test's description names.
        assertTrue(row(friends, 0).ready);

        // The remove option acts on the selected row, so the index is set first.
        friends.selectedIndex = 0;
        friends.removeFriendOption.action.execute();
        GameRun.waitFor(() -> friends.items.size() == 0);
        friends.rightCommand.action.execute();
        assertSame(GameState.mainMenu, GameState.currentScreen);
    }

    /** Messages: bob writes, the hint shows, alice reads, replies, adds bob, deletes one. */
    @Test
    public void b_messages() throws Exception {
        // The two messages are sent in this order, and the later one is expected at index 0, so
        // the list puts the newest first.
        for (String text : new String[] {"chào alice", "có đó không"}) {
            DataOutputStream m = bob.body();
            m.writeInt(alice);
            m.writeUTF(text);
            bob.send(5, m);
        }
        ChatList chats = GameState.chatList;
        GameRun.waitFor(() -> chats.items.size() == 2);
        // While the messages are unread, a notice overlay counts them; opening the list from menu
        // entry 7 removes it.
        assertTrue(GameState.overlays.contains(GameState.chatNotice));
        assertEquals(2, GameState.chatNotice.count);

        menu(7);
        assertSame(chats, GameState.currentScreen);
        assertFalse(GameState.overlays.contains(GameState.chatNotice));
        ChatMessage first = (ChatMessage) chats.items.elementAt(0);
        assertEquals("có đó không", first.content);
        assertEquals("Bob", first.senderName);
        assertFalse(first.replied);

        // The center command shows the message as "sender: text", and the dialog's left button
        // starts a reply. As with friends, an empty reply keeps the prompt open.
        chats.centerCommand.action.execute();
        assertTrue(shown().contains("Bob: có đó không"));
        GameState.dialog.leftButton.action.execute();
        typeOk("");
        assertSame(GameState.inputDialog, GameState.activeDialog);
        typeOk("chào bob");
        // Bob receives packet 20 carrying the sender's name, the sender's id and the text, and the
        // message is then marked replied.
        DataInputStream got = bob.expect(20);
        assertEquals("alice", got.readUTF());
        assertEquals(alice, got.readInt());
        assertEquals("chào bob", got.readUTF());
        assertTrue(first.replied);

        GameState.closeDialog();
        // Adds the sender of the selected message, Bob, as a friend. This is the single friend
        // that c_ waits for.
        new ContactAddAction(chats).execute();
        waitShown("Thêm bạn thành công");
        GameState.closeDialog();
        // Deleting index 1, the older message, must leave the first message object in place.
        chats.selectedIndex = 1;
        new DeleteItemCommand(chats).execute();
        assertEquals(1, chats.items.size());
        assertSame(first, chats.items.elementAt(0));
        chats.rightCommand.action.execute();
        // Emptying the chat list lets f_ count from zero.
        chats.items.removeAllElements();
    }

    /** From the friend list alice writes to bob; in a room she invites him. */
    @Test
    public void c_writeAndInviteFromFriends() throws Exception {
        ListView friends = GameState.friendListScreen;
        menu(5);
        GameRun.waitFor(() -> GameState.currentScreen == friends && friends.items.size() == 1);
        GameState.sendCooldown = 0;
        friends.selectedIndex = 0;
        // With a friend selected, the center command writes to that friend, and Bob gets the text
        // in packet 20.
        friends.centerCommand.action.execute();
        typeOk("đi chơi không");
        DataInputStream got = bob.expect(20);
        got.readUTF();
        got.readInt();
        assertEquals("đi chơi không", got.readUTF());

        friends.rightCommand.action.execute();
        menu(0);
        GameRun.waitFor(() -> GameState.currentScreen == GameState.roomScreen);
        // Asked from the room screen, the friend list opens in mode 1, where the center command
        // sends an invite (packet 22 to Bob) instead of a message.
        GameCanvas.requestFriends(GameState.roomScreen);
        GameRun.waitFor(() -> GameState.currentScreen == friends && friends.mode == 1);
        assertEquals("Bob", row(friends, 0).name);
        friends.selectedIndex = 0;
        friends.centerCommand.action.execute();
        assertTrue(bob.expect(22).readUTF().startsWith("alice mời bạn vào Bàn"));
        GameState.closeDialog();
        friends.rightCommand.action.execute();
        assertSame(GameState.roomScreen, GameState.currentScreen);
        // Leaving the room lets d_ start from the main menu.
        GameCanvas.leaveRoom();
    }

    /**
     * Alice leaves a battle against Bob: Bob wins, alice loses. The ranking shows Bob first and
     * numbers its second page on from 11; alice's record shows the loss.
     */
    @Test
    public void d_rankingAndAchievements() throws Exception {
        // Nine more players connect and disconnect. With alice and Bob that makes eleven, which is
        // why the ranking waits below expect ten rows on the first page and one on the second.
        for (int i = 1; i <= 9; i++) new GameRun.OtherPlayer("p" + i).socket.close();
        // Bob asks for play now (28) and gets his room (5). Alice then joins it, her ready reaches
        // Bob as 8, and Bob's start request (20) begins the battle with a turn packet (42).
        bob.send(28, null);
        bob.expect(5);
        menu(0);
        GameRun.waitFor(() -> GameState.currentScreen == GameState.roomScreen
                && GameJobsTest.seatOf(bob.id) != null);
        GameCanvas.startOrToggleReady(GameState.roomScreen);
        bob.expect(8);
        bob.send(20, null);
        bob.expect(42);
        GameRun.waitFor(() -> GameState.currentScreen == GameState.fightScreen);
        // One key press opens the message box and a second answers it, taking alice out of the
        // battle to the main menu. Bob's result packet 50 says he did not lose.
        GameCanvas2.keys[6] = true;
        GameRun.waitFor(() -> GameState.activeDialog == GameState.messageBox);
        GameCanvas2.keys[5] = true;
        GameRun.waitFor(() -> GameState.currentScreen == GameState.mainMenu);
        assertFalse(bob.expect(50).readBoolean());

        ListView ranks = GameState.rankScreen;
        menu(4);
        GameRun.waitFor(() -> GameState.currentScreen == ranks && ranks.items.size() == 10);
        // Bob is first because he holds the only win.
        assertEquals("Bob", row(ranks, 0).name);
        GameCanvas2.keys[3] = true;
        GameRun.waitFor(() -> ranks.tab == 1 && ranks.items.size() == 1);
        ranks.centerCommand.action.execute();
        // The row numbers run on across pages: the only row on the second page is number 11.
        assertTrue(shown(), shown().startsWith("11. "));
        ranks.rightCommand.action.execute();
        menu(4); // opens on the first page again
        GameRun.waitFor(() -> GameState.currentScreen == ranks && ranks.items.size() == 10);
        ranks.centerCommand.action.execute();
        assertTrue(shown(), shown().startsWith("1. "));

        menu(6);
        // alice's money stays at 1000 because no bet was set in this battle.
        waitShown("alice: thắng 0, thua 1, 1000 xu.");
    }

    /** The avatar the server sends is kept in RMS and found there after a new start. */
    @Test
    public void e_avatarKeptInRms() throws Exception {
        GameState.closeDialog();
        // The test waits until Bob's avatar has arrived with an image before looking it up again.
        GameRun.waitFor(() -> AvatarStore.getAvatar((short) bob.id).image() != null);
        AvatarStore.staticClinitSuperClone();
        FileData again = AvatarStore.getAvatar((short) bob.id);
        // After the call above, the avatar must still have both its data and its image, taken from
        // the record store.
        assertNotNull(again.data);
        assertNotNull(again.image());

        assertNotNull(RecordStorage.getAvatar((short) bob.id).image());
        assertNotNull(RecordStorage.getAvatar((short) 900).image()); // bundled: /av/900.png
        assertNotNull(AvatarStore.getAvatar((short) 900).image());

        again.id = 901; // the picture that arrives takes the place of the placeholder
        // Looking up 901 first makes the placeholder entry that the save below replaces.
        RecordStorage.getAvatar(again.id);
        ServerMessageHandler.getInstance().saveAvatar(again);
        assertNotNull(RecordStorage.getAvatar(again.id).image());
    }

    /** A reply goes to the message it was begun on, though another arrives; with none left, nothing is sent. */
    @Test
    public void f_replyWhileTheListChanges() throws Exception {
        ChatList chats = GameState.chatList;
        DataOutputStream m = bob.body();
        m.writeInt(alice);
        m.writeUTF("chào");
        bob.send(5, m);
        GameRun.waitFor(() -> chats.items.size() == 1);
        ChatMessage fromBob = (ChatMessage) chats.items.elementAt(0);
        menu(7);
        GameState.sendCooldown = 0;
        // The reply is begun on fromBob, the only message. A newer message is then inserted before
        // the text is typed, and the reply must still go to fromBob.
        new ReplyAction2(chats).execute();
        ChatMessage later = new ChatMessage();
        later.senderName = later.content = "p1";
        GameServerApi.getInstance().insertChatMessage(later);
        typeOk("chào bob");
        assertTrue(fromBob.replied);
        assertFalse(later.replied);

        GameState.closeDialog();
        // With the list empty, neither the send action nor the send task may open a dialog.
        new ClearListAction(chats).execute();
        new ChatSendAction(chats).execute();
        new ChatSendTask(chats).execute();
        assertNull(GameState.activeDialog);
    }
}
