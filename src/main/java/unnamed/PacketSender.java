/*
 * Singleton, created on first use, that builds outgoing packets and sends them on its connection.
 * Each method makes a Packet2 with a fixed type code, writes its fields through output(), sends it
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

	

	public final void sendPing()
	{
		Packet packet = new Packet(6);
		this.connection.send(packet);
		// A ping has an empty body, so only its type code goes out.
		packet.close();
	
	}
	
	public final void sendStatus(byte status)
	{
		Packet packet = new Packet(7);
		
	try
	{
	packet.output().writeByte(status);
	}
	catch (IOException e) {
	}
	this.connection.send(packet);
	packet.close();
	
	}
   
public final void sendPlayerAction(byte command, byte actionType, String arg)
{
Packet packet = new Packet(8);

try
{
// Fields go out in this order: command byte, action type byte, then the UTF string.
packet.output().writeByte(command);
packet.output().writeByte(actionType);
packet.output().writeUTF(arg);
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
	
	public final void sendDisconnect()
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
	
	public final void sendSelection(int  posId)
	{
		Packet packet = new Packet(31);
		
	try
	{
	packet.output().writeByte(posId);
	}
	catch (IOException e) {
	}
	this.connection.send(packet);
	packet.close();
	
	
	}
		
	public final void sendCommandId(int  commandId)
	{
		Packet packet = new Packet(30);
		
	try
	{
	packet.output().writeByte(commandId);
	}
	catch (IOException e) {
	}
	this.connection.send(packet);
	packet.close();
	
	
	}
	
   public final void requestBoardState()
{
Packet packet = new Packet(29);
this.connection.send(packet);
packet.close(); 
}
   
   
public final void sendScore(int val)
{
Packet packet = new Packet(32);

try
{
packet.output().writeInt(val);
}
catch (IOException e)
{
}

this.connection.send(packet);
packet.close();
}

 public final void sendNamedValue(int id, String value)
	{
		Packet packet = new Packet(5);
		
	try
	{
	packet.output().writeInt(id);
	packet.output().writeUTF(value);
	}
	catch (IOException e) {
	}
	this.connection.send(packet);
	packet.close();
	
	
	}
 
		
	public final void sendPosition(short posX, short posY)
	{
		// Nothing is sent while Game.stopped is set.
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
	
public final void sendFlag(int value) {
	Packet packet = new Packet(56);
	try
	{
	packet.output().writeByte(value);
	}
	catch (Exception e) {
	}
	this.connection.send(packet);
	packet.close();
	
}

public final void sendCounter(int value) {
	Packet packet = new Packet(34);
	try
	{
	packet.output().writeInt(value);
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
