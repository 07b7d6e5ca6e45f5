/* Stands in for the runtime's postal address type of the geolocation functions. */
package fr.pcsoft.wdjava.geo;

/** A postal address. */
public interface IWDAdresse
{
}
