/* Stand-in for AndEngine (no registry serves it): only the members the game calls; it draws nothing. */
package org.anddev.andengine.opengl.font;

/** There is no GPU to send fonts to. */
public class FontManager {
	public void loadFonts(final Font... pFonts) {
	}
}
