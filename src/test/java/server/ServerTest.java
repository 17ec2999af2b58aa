/*
 * Runs the server on a background thread and, over one real connection, checks login, packet
 * logging, the network error log and removal on disconnect.
 */
package server;

import static org.junit.Assert.*;

import java.io.*;
import java.net.Socket;
import java.nio.file.*;
import java.util.concurrent.Executors;
import java.util.logging.*;

import org.junit.Test;

import server.model.players.PlayerManager;
import server.networking.ConnectionHandler;

public class ServerTest {

	@Test
	public void serverServesAPlayer() throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		Handler handler = new StreamHandler(log, new SimpleFormatter());
		Server.logger.addHandler(handler);
		Executors.newSingleThreadExecutor().submit(() -> {
			Server.main(null);
			return null;
		});
		Thread.sleep(1000);
		// Sends no bytes, so no login packet can claim a slot for it.
		new Socket("localhost", 6500).close();
		Socket socket = new Socket("localhost", 6500);
		socket.setSoTimeout(5000);
		OutputStream out = socket.getOutputStream();
		out.write(new byte[] {0, 3, 'b', 'o', 'b'});
		assertEquals(1, socket.getInputStream().read());
		// Opcode 200 with two data bytes, split across writes with a pause so the decoder must
		// finish the packet on a later read.
		out.write(new byte[] {(byte) 200, 2, 'a'});
		Thread.sleep(200);
		// Completes the first packet, then sends opcode 7 with zero data bytes; the longer wait
		// spans more than one 500 ms processing pass.
		out.write(new byte[] {'b', 7, 0});
		Thread.sleep(1200);
		handler.flush();
		assertTrue(log.toString().contains("Player bob sent packet 200 of size 2"));
		assertTrue(log.toString().contains("Player bob sent packet 7 of size 0"));

		new ConnectionHandler().exceptionCaught(PlayerManager.getInstance().players[0]
				.getSession(), new IOException("reset"));
		Path file = Paths.get("bob-network.log");
		assertTrue(new String(Files.readAllBytes(file)).contains("IOException: reset"));
		Files.delete(file);

		socket.close();
		Thread.sleep(1200);
		handler.flush();
		assertTrue(log.toString().contains("Player bob has disconnected."));
		assertNull(PlayerManager.getInstance().players[0]);
	}
}
