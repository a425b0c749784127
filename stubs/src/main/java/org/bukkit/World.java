// Stand-in for a server world: it keeps the entities spawned in it and the sounds played.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public final class World {
	private final List<Entity> entities = new ArrayList<>();
	private final List<Sound> sounds = new ArrayList<>();

	/** Creates an entity of the given class, which has a constructor taking its Location. */
	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			T entity = type.getConstructor(Location.class).newInstance(location);
			entities.add(entity);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("cannot spawn " + type.getName(), e);
		}
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public List<Sound> getPlayedSounds() {
		return sounds;
	}
}
