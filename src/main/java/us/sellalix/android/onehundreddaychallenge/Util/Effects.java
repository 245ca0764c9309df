package us.sellalix.android.onehundreddaychallenge.Util;

/**
 * The same sounds as SoundEffect: Effects.getInstance() is the one SoundEffect, so it plays what
 * SoundEffect.init loaded.
 */
public class Effects extends SoundEffect {
}
