/*
 * Holds one connected player's name, session, file logger and a packet queue filled by network
 * threads and drained by the processing loop.
 */
package server.model.players;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.mina.core.session.IoSession;

import server.networking.packet.Packet;

public class Player {

	public String name;
	/**
	 * Volatile so the processing loop sees changes made on network threads.
	 */
	public volatile boolean isConnected = true;
	public Queue<Packet> packetQueue = new ConcurrentLinkedQueue<Packet>();
	private IoSession session;
	private PlayerLogging logging;

	public Player(IoSession session, String name) {
		this.session = session;
		this.name = name;
		logging = new PlayerLogging(name);
	}

	public IoSession getSession() {
		return session;
	}

	public PlayerLogging getLogging() {
		return logging;
	}
}
