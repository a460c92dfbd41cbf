package com.jalnebex.aage.screen;

import com.jalnebex.aage.AAGEGame;
import com.jalnebex.aage.WindowManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Shows the text resource of the given name until a key is pressed, then goes back to the
 * previous screen.
 */
public class TextScreen extends GameScreen {

	private List<String> lines;
	private GameScreen previous;

	public TextScreen(AAGEGame game, String name, GameScreen previous) {
		super(game);
		this.previous = previous;
		lines = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/" + name + ".txt"), StandardCharsets.UTF_8)).lines().collect(Collectors.toList());
	}

	public void update() {
		WindowManager.getWindow().inkey();
		this.game.changeScreen(previous);
	}

	public void redraw() {
		for(int i = 0; i < lines.size(); i++) {
			WindowManager.getWindow().print(1, i + 1, lines.get(i));
		}
	}
}
