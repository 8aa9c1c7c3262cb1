/*
 * Singleton, created on first use, that builds outgoing packets and sends them on its connection.
 * Each method makes a Packet with a fixed type code, writes its fields through output(), sends it
 * and then closes it. Write failures are swallowed and the packet is sent anyway. The connection
 * field has no setter here, so it must be assigned before the first send.
 */
package unnamed;

import java.io.IOException;

import multime.MultiME;

public final class PacketSender
{
	Connection2 connection;
	private static PacketSender instance;

	static
	{
		MultiME.classLoaded("iw");
	}

	public static PacketSender getInstance()
	{
	if (instance == null)
	{
	instance = new PacketSender();
	}

	return instance;
	}

	

	public final void requestZoneList()
	{
		Packet packet = new Packet(6);
		this.connection.send(packet);
		// The request has an empty body, so only its type code goes out.
		packet.close();
	
	}
	
	public final void requestRoomList(byte zone)
	{
		Packet packet = new Packet(7);
		
	try
	{
	packet.output().writeByte(zone);
	}
	catch (IOException e) {
	}
	this.connection.send(packet);
	packet.close();
	
	}
   
public final void joinRoom(byte zone, byte room, String password)
{
Packet packet = new Packet(8);

try
{
// Fields go out in this order: zone byte, room byte, then the password as UTF.
packet.output().writeByte(zone);
packet.output().writeByte(room);
packet.output().writeUTF(password);
}
catch (IOException e)
{
}

this.connection.send(packet);
packet.close();

}
	
	
public final void leaveBoard()
{
Packet packet = new Packet(15);
this.connection.send(packet);
packet.close();
MultiME.out.println("GUI MESSAGE: LEAVE BOARD");
}

	public final void sendChat(String chat)
	{
		Packet packet = new Packet(9);
		
	try
	{
	packet.output().writeUTF(chat);
	}
	catch (IOException e) {
	}
	this.connection.send(packet);
	packet.close();
	
	
	}
	
	public final void sendHandshake()
	{
		Packet packet = new Packet(-1);
		
	try
	{
	// This packet carries a single byte of value 4 under type -1.
	packet.output().writeByte(4);
	}
	catch (Exception e) {
	}
	this.connection.send(packet);
	packet.close();
	
	
	}
	
	public final void invitePlayer(int  index)
	{
		Packet packet = new Packet(31);
		
	try
	{
	packet.output().writeByte(index);
	}
	catch (IOException e) {
	}
	this.connection.send(packet);
	packet.close();
	
	
	}
		
	public final void requestRanking(int  page)
	{
		Packet packet = new Packet(30);
		
	try
	{
	packet.output().writeByte(page);
	}
	catch (IOException e) {
	}
	this.connection.send(packet);
	packet.close();
	
	
	}
	
   public final void requestFriendList()
{
Packet packet = new Packet(29);
this.connection.send(packet);
packet.close(); 
}
   
   
public final void addFriend(int userId)
{
Packet packet = new Packet(32);

try
{
packet.output().writeInt(userId);
}
catch (IOException e)
{
}

this.connection.send(packet);
packet.close();
}

 public final void sendPrivateMessage(int userId, String text)
	{
		Packet packet = new Packet(5);
		
	try
	{
	packet.output().writeInt(userId);
	packet.output().writeUTF(text);
	}
	catch (IOException e) {
	}
	this.connection.send(packet);
	packet.close();
	
	
	}
 
		
	public final void sendPosition(short posX, short posY)
	{
		// Nothing is sent while FightScreen.paused is set.
		if(FightScreen.paused) return;
		Packet packet = new Packet(53);
		
	try
	{
	packet.output().writeShort(posX);
	packet.output().writeShort(posY);
	}
	catch (Exception e) {
	}
	this.connection.send(packet);
	packet.close();
	
	// Only the log line changes after the send: with bottom 400, any posY above 500 is logged as a
	// fall.
	if(posY > (WorldBounds.bottom+100)) {
			MultiME.out.println("GUI UPDATE X,Y: FALL DIE !!! ");
			return;
	}
	MultiME.out.println("GUI YEU CAU UPDATE X,Y: "+posX + " " +  posY);
	
	
	}

	
public final void sendSequence(int[] sequence) {
		Packet packet = new Packet(68);
		
	
		try
	{
	
		// One byte per element in array order; no count is written first, so the length comes only
		// from the body size.
		for(int i=0 ;i < sequence.length; i++)
		{
		packet.output().writeByte(sequence[i]);
		}
		
	}
	catch (Exception e) {
	}
	this.connection.send(packet);
	packet.close();	
		
	}
	
public final void sendRoomSize(int size) {
	Packet packet = new Packet(56);
	try
	{
	packet.output().writeByte(size);
	}
	catch (Exception e) {
	}
	this.connection.send(packet);
	packet.close();
	
}

public final void requestAchievements(int userId) {
	Packet packet = new Packet(34);
	try
	{
	packet.output().writeInt(userId);
	}
	catch (Exception e) {
	}
	this.connection.send(packet);
	packet.close();
	
}



public static void staticClinitSuperClone()
	{
		 MultiME.classLoaded("iw");
	}

public static void staticSuperCleaningRoutine()
 {
 // Clears the singleton, so the next getInstance builds a new sender with no connection.
 instance = null;
 }
}
