package com.jalnebex.aage;

import com.jalnebex.aage.screen.MenuScreen;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.security.Permission;
import java.util.concurrent.locks.LockSupport;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Sends key events to the console window, answers the name dialog and catches System.exit.
 */
public class Keys {

	public static void press(int keyCode, char keyChar) {
		WindowManager.getWindow();
		for(Frame frame : Frame.getFrames()) {
			if(frame.getTitle().equals("AAGE")) {
				for(KeyListener listener : frame.getKeyListeners()) {
					listener.keyPressed(new KeyEvent(frame, KeyEvent.KEY_PRESSED, 0, 0, keyCode, keyChar));
				}
			}
		}
	}

	public static void type(String keys) {
		for(char c : keys.toCharArray()) {
			press(KeyEvent.VK_UNDEFINED, c);
		}
	}

	/**
	 * Starts a new game from the menu, as N and the name typed in its dialog do.
	 */
	public static void newGame(AAGEGame game, String name) {
		new Thread(() -> {
			// The dialog resets its value when it is shown, so the answer is sent until it closes.
			JDialog dialog = null;
			while(dialog == null || dialog.isShowing()) {
				for(Window window : Window.getWindows()) {
					if(dialog == null && window instanceof JDialog && window.isShowing()) {
						dialog = (JDialog) window;
					}
				}
				if(dialog != null) {
					JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
					SwingUtilities.invokeLater(() -> {
						pane.setInputValue(name);
						pane.setValue(JOptionPane.OK_OPTION);
					});
				}
				LockSupport.parkNanos(50000000);
			}
		}).start();
		type("N");
		new MenuScreen(game).update();
	}

	/**
	 * True when the action ends the program.
	 */
	public static boolean exits(Runnable action) {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException();
			}
		});
		try {
			action.run();
			return false;
		} catch(SecurityException e) {
			return true;
		} finally {
			System.setSecurityManager(null);
		}
	}
}
