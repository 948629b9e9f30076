/* Stand-in for AndEngine (no registry serves it): only the members the game calls; it draws nothing. */
package org.anddev.andengine.opengl.texture.region;

/** A part of a texture that sprites show; nothing is drawn. */
public class TextureRegion {
}
