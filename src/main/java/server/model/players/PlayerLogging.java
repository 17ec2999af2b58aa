/*
 * Appends error text for one player to a file named after that player, opening and closing the
 * file on each call.
 */
package server.model.players;

import java.io.FileWriter;
import java.io.IOException;

public class PlayerLogging {

	private String name;

	public PlayerLogging(String name) {
		this.name = name;
	}

	public void writeNetworkError(String error) throws IOException {
		FileWriter writer = new FileWriter(name + "-network.log", true);
		writer.write(error);
		writer.close();
	}
}
