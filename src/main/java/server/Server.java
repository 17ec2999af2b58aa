/*
 * Starts a MINA TCP acceptor on port 6500 that hands connections to ConnectionHandler, then keeps
 * the main thread in a loop that processes all players about twice a second.
 */
package server;

import java.net.InetSocketAddress;
import java.util.logging.Logger;

import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

import server.model.players.PlayerManager;
import server.networking.ConnectionHandler;

public class Server {

	public static Logger logger = Logger.getLogger("server");

	public static void main(String[] args) throws Exception {
		NioSocketAcceptor acceptor = new NioSocketAcceptor();
		acceptor.setHandler(new ConnectionHandler());
		acceptor.setReuseAddress(true);
		acceptor.bind(new InetSocketAddress(6500));
		logger.info("Listening on port 6500");
		while (true) {
			PlayerManager.getInstance().process();
			// Half-second pause between passes.
			Thread.sleep(500);
		}
	}
}
