/*
 * Groups access to a named resource, an image decoder, a font provider and a text locator, in
 * addition to the two inherited types.
 */
package app.resources.model;

import app.core.Described;
import app.core.SemaphoreSegment;

import app.decoding.ImageDecoder;

import app.fonts.SwitchMapHolder;

import app.text.TextLocator;

public interface ResourceSet extends SemaphoreSegment, Described {
    NamedResource namedResource();

    ImageDecoder imageDecoder();

    SwitchMapHolder fontProvider();

    TextLocator textLocator();
}
