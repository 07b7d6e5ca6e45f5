/*
 * Holds one resident as six values. The file number is a WDEntier4, whereas it is text in
 * GWDCstPost. The name fields are WDChaineU, the photo is a WDBuffer and the processed flag is a
 * WDBooleen. getMembreByName resolves lowercase keys, and getMembreByIndex fills a member
 * descriptor by position. Both delegate everything else to WDStructure.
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
 * The field order defines positions 0 to 5 in getMembreByIndex, so changing the fields means
 * changing both lookups and the offset of 6.
 */
class GWDCstStructureResident extends WDStructure
{
   /**
    * n° dossier
    */
   public WDObjet mWD_N_DOSSIER = new WDEntier4();

   /**
    * Nom
    */
   public WDObjet mWD_NOM = new WDChaineU();

   /**
    * PhotoRes
    */
   public WDObjet mWD_PhotoRes = new WDBuffer();

   /**
    * Prénom
    */
   public WDObjet mWD_PRENOM = new WDChaineU();

   /**
    * NOMCOMPLET
    */
   public WDObjet mWD_NOMCOMPLET = new WDChaineU();

   /**
    * Indique si un résident est déjà traité par l'application
    */
   public WDObjet mWD_dejaTraite = new WDBooleen();

   /**
    * Each initializer already gives the instance its own value objects.
    */
   public GWDCstStructureResident()
   {
   }
   
   /**
    * Keys are lowercase and case-sensitive, for example "photores" for mWD_PhotoRes and
    * "dejatraite" for the flag. Anything else goes to super.getMembreByName, and a null name
    * throws NullPointerException.
    */
   @Override
   protected WDObjet getMembreByName(String sNomMembre)
   {
      return(
              sNomMembre.equals("n_dossier") ? mWD_N_DOSSIER :
              sNomMembre.equals("nom") ? mWD_NOM :
              sNomMembre.equals("photores") ? mWD_PhotoRes :
              sNomMembre.equals("prenom") ? mWD_PRENOM :
              sNomMembre.equals("nomcomplet") ? mWD_NOMCOMPLET :
              sNomMembre.equals("dejatraite") ? mWD_dejaTraite :
              super.getMembreByName(sNomMembre));
   }
   
   /**
    * Positions 0 to 5 fill the descriptor and return true. Other indexes are shifted by 6, so
    * nIndice 6 asks the superclass for index 0.
    */
   @Override
   protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
   {
      // This stays true unless the default branch substitutes the superclass's result.
      boolean bResult = true;
      switch(nIndice)
      {
         case 0 :
            membre.m_refMembre = mWD_N_DOSSIER;
            membre.m_strNomMembre = "mWD_N_DOSSIER";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "N_DOSSIER";
            membre.m_bSerialisable = true;
            // All six cases are non-static and serialisable, with a null serialisation name.
            membre.m_strNomSerialisation = null;
            break;
         case 1 :
            membre.m_refMembre = mWD_NOM;
            membre.m_strNomMembre = "mWD_NOM";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "NOM";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         case 2 :
            membre.m_refMembre = mWD_PhotoRes;
            membre.m_strNomMembre = "mWD_PhotoRes";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "PhotoRes";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         case 3 :
            membre.m_refMembre = mWD_PRENOM;
            membre.m_strNomMembre = "mWD_PRENOM";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "PRENOM";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         case 4 :
            membre.m_refMembre = mWD_NOMCOMPLET;
            membre.m_strNomMembre = "mWD_NOMCOMPLET";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "NOMCOMPLET";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         case 5 :
            membre.m_refMembre = mWD_dejaTraite;
            membre.m_strNomMembre = "mWD_dejaTraite";
            membre.m_bStatique = false;
            // The display name carries the accent, unlike the "dejatraite" key that
            // getMembreByName accepts.
            membre.m_strNomMembreWL = "dejaTraité";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         default:
            // The 6 must equal the number of cases, or indexed access would overlap or skip the
            // superclass's members.
            bResult = super.getMembreByIndex(nIndice - 6, membre);
            break;
      }
      return bResult;
   }
   
   @Override
   protected WDPropriete getProprieteByName(String sNomPropriete)
   {
      // No properties are declared here, so this simply forwards the request.
      return super.getProprieteByName(sNomPropriete);
   }
   
   @Override
   protected WDPropriete getProprieteByIndex(int nIndice)
   {
      // A zero shift, since no own properties come first.
      return super.getProprieteByIndex(nIndice - 0);
   }

}
