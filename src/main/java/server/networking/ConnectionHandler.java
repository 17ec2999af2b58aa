/*
 * Handles connection events for the game server. When a session opens it adds the protocol codec
 * filter and sets the "opcode" and "size" attributes to -1. Each decoded message is passed to the
 * packet queue. When a session closes or throws, the handler scans the player manager's list for
 * the player with the same session id, then marks that player disconnected or writes the stack
 * trace to that player's network log.
 */
package server.networking;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;

import server.Server;
import server.model.players.Player;
import server.model.players.PlayerManager;
import server.networking.codec.CodecFactory;
import server.networking.packet.Packet;

public class ConnectionHandler extends IoHandlerAdapter {

	@Override
	public void exceptionCaught(IoSession session, Throwable throwable)
			throws Exception {
                // Linear scan over every slot, skipping nulls. An error on a session that no
                // player holds is silently dropped.
                for (Player p: PlayerManager.getInstance().players)  {
                    if (p != null) {
                        if (session.getId() == p.getSession().getId()) {

                            // The stack trace is rendered into a string so it can go to the
                            // player's network log.
                            StringWriter sw = new StringWriter();
                            PrintWriter pw = new PrintWriter(sw);
                            throwable.printStackTrace(pw);
                            p.getLogging().writeNetworkError(sw.toString());
                            pw.close();
                            sw.close();
                        }
                    }
                }
	}

	@Override
	public void messageReceived(IoSession session, Object message)
			throws Exception {
		// The cast relies on the codec filter added in sessionOpened having already turned raw
		// bytes into a Packet.
		Packet p = (Packet) message;
		p.addToPacketQueue();
	}

	@Override
	public void sessionClosed(IoSession session) throws Exception {
                for (Player p: PlayerManager.getInstance().players)  {
                    if (p != null) {
                        if (session.getId() == p.getSession().getId()) {
                            // Only the flag changes here. The player object stays in the manager's
                            // list.
                            p.isConnected = false;
                            Server.logger.info("Player "+p.name+" has disconnected.");
                        }
                    }
                }
	}

	@Override
	public void sessionIdle(IoSession session, IdleStatus status)
			throws Exception {
        }

	@Override
	public void sessionOpened(IoSession session) throws Exception {
		session.setAttribute("remote", session.getRemoteAddress());
		// The filter is added per session. Messages arrive decoded only after this step.
		session.getFilterChain().addLast("protocolFilter",
				new ProtocolCodecFilter(
						new CodecFactory()));
		Server.logger.info("Session opened " + session.getRemoteAddress()
				+ " id: " + session.getId());
		session.setAttribute("opcode", -1);
		session.setAttribute("size", -1);
	}

}
