/* Stand-in for AndEngine (no registry serves it): only the members the game calls; it draws nothing. */
package org.anddev.andengine.entity;

import java.util.ArrayList;

/** A node of the scene graph; the order of its children is the draw order. */
public class Entity {
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();

	/** Appends; the same entity may be attached more than once. */
	public void attachChild(final Entity pEntity) {
		this.mChildren.add(pEntity);
	}

	/** Removes one occurrence; false when it is not attached. */
	public boolean detachChild(final Entity pEntity) {
		return this.mChildren.remove(pEntity);
	}

	public Entity getFirstChild() {
		return this.mChildren.get(0);
	}
}
