/*
 * Four paste choices; ROTATE_AND_COPY_AIR joins the first two as one value.
 */
package fr.lorlaria.schematic.schematic;

public enum PasteOptions {
	ROTATE, COPY_AIR, ROTATE_AND_COPY_AIR, NO_AIR;
}
