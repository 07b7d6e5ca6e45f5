/*
 * Holds one tiers as five values: a WDEntier4 id, two WDChaineU names, a WDBuffer photo and a
 * WDBooleen processed flag. GWDCstPost stores its tiers id as WDChaineU text instead.
 * getMembreByName resolves lowercase keys, and getMembreByIndex fills a member descriptor by
 * position. Both fall back to WDStructure.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Positions 0 to 4 follow this field order, and the offset of 5 in getMembreByIndex depends on the
 * field count.
 */
class GWDCstStructureTiers extends WDStructure
{
   /**
    * Id du tiers
    */
   public WDObjet mWD_idtiers = new WDEntier4();

   /**
    * Nom du tiers
    */
   public WDObjet mWD_nom = new WDChaineU();

   /**
    * Photo du tiers
    */
   public WDObjet mWD_photo = new WDBuffer();

   /**
    * Prénom du tiers
    */
   public WDObjet mWD_prenom = new WDChaineU();

   /**
    * Indique si un tiers est déjà traité par l'application
    */
   public WDObjet mWD_dejaTraite = new WDBooleen();

   /**
    * Field initializers already create this instance's own values.
    */
   public GWDCstStructureTiers()
   {
   }
   
   /**
    * Exact lowercase keys are matched in order, and the first hit returns the field object itself.
    * A null name throws NullPointerException.
    */
   @Override
   protected WDObjet getMembreByName(String sNomMembre)
   {
      return(
              sNomMembre.equals("idtiers") ? mWD_idtiers :
              sNomMembre.equals("nom") ? mWD_nom :
              sNomMembre.equals("photo") ? mWD_photo :
              sNomMembre.equals("prenom") ? mWD_prenom :
              sNomMembre.equals("dejatraite") ? mWD_dejaTraite :
              super.getMembreByName(sNomMembre));
   }
   
   /**
    * Positions 0 to 4 fill the descriptor and return true. nIndice 7 becomes the superclass's
    * index 2.
    */
   @Override
   protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
   {
      boolean bResult = true;
      switch(nIndice)
      {
         case 0 :
            membre.m_refMembre = mWD_idtiers;
            membre.m_strNomMembre = "mWD_idtiers";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "idtiers";
            membre.m_bSerialisable = true;
            // Each case is non-static and serialisable, with a null serialisation name.
            membre.m_strNomSerialisation = null;
            break;
         case 1 :
            membre.m_refMembre = mWD_nom;
            membre.m_strNomMembre = "mWD_nom";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "nom";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         case 2 :
            membre.m_refMembre = mWD_photo;
            membre.m_strNomMembre = "mWD_photo";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "photo";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         case 3 :
            membre.m_refMembre = mWD_prenom;
            membre.m_strNomMembre = "mWD_prenom";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "prenom";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         case 4 :
            membre.m_refMembre = mWD_dejaTraite;
            membre.m_strNomMembre = "mWD_dejaTraite";
            membre.m_bStatique = false;
            // The accented display name differs from the "dejatraite" lookup key.
            membre.m_strNomMembreWL = "dejaTraité";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         default:
            // The 5 equals the number of own cases and must change with them.
            bResult = super.getMembreByIndex(nIndice - 5, membre);
            break;
      }
      return bResult;
   }
   
   @Override
   protected WDPropriete getProprieteByName(String sNomPropriete)
   {
      return super.getProprieteByName(sNomPropriete);
   }
   
   @Override
   protected WDPropriete getProprieteByIndex(int nIndice)
   {
      // The index is unchanged because this structure adds no properties.
      return super.getProprieteByIndex(nIndice - 0);
   }

}
