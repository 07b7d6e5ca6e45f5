/* Stands in for the runtime's multi-line input: a one-line input whose EditText takes several lines. */
package fr.pcsoft.wdjava.ui.champs.saisie;

public class WDChampSaisieMultiLigne extends WDChampSaisieSimple
{
	@Override protected boolean isMultiLigne() { return true; }
}
