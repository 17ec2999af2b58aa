/*
 * One decoded message; addToPacketQueue queues it for the session's player or, if none is attached
 * yet, treats its data as a login name.
 */
package server.networking.packet;

import org.apache.mina.core.session.IoSession;

import server.model.players.Player;
import server.model.players.PlayerManager;

public class Packet {

	private IoSession session;
	public int opcode;
	public byte[] data;

	public Packet(IoSession session, int opcode, byte[] data) {
		this.session = session;
		this.opcode = opcode;
		this.data = data;
	}

	public void addToPacketQueue() {
		Player player = (Player) session.getAttribute("player");
		if (player != null) {
			player.packetQueue.add(this);
			return;
		}
		Player[] players = PlayerManager.getInstance().players;
		synchronized (players) {
			for (int i = 0; i < players.length; i++) {
				if (players[i] == null) {
					// Takes the first free slot and replies with byte 1; with every slot full,
					// nothing is stored or sent.
					players[i] = new Player(session, new String(data));
					session.setAttribute("player", players[i]);
					session.write(new byte[] {1});
					return;
				}
			}
		}
	}
}
