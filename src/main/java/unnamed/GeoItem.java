/*
 * Entity with a latitude and longitude given as doubles.
 */
package unnamed;

public interface GeoItem extends Entity
{
    @Override
	String getTypeName();
    
    double getLatitude();
    
    double getLongitude();
}
