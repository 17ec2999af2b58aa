/*
 * Singleton table of 2000 player slots; process logs every queued packet of each player and frees
 * the slots of disconnected players.
 */
package server.model.players;

import server.Server;
import server.networking.packet.Packet;

public class PlayerManager {

	private static PlayerManager instance = new PlayerManager();

	public Player[] players = new Player[2000];

	public static PlayerManager getInstance() {
		return instance;
	}

	public void process() {
		for (int i = 0; i < players.length; i++) {
			Player p = players[i];
			if (p == null) {
				continue;
			}
			Packet packet;
			while ((packet = p.packetQueue.poll()) != null) {
				Server.logger.info("Player " + p.name + " sent packet "
						+ packet.opcode + " of size " + packet.data.length);
			}
			// Checked only after draining, so packets received before the disconnect are still
			// logged.
			if (!p.isConnected) {
				players[i] = null;
			}
		}
	}
}
