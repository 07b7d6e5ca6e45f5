/*
 * Groups four WDChaineU text values: title, content, date-time and phone. They are reached by
 * lowercase key through getMembreByName or by position through getMembreByIndex. Anything outside
 * these four goes on to WDStructure.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Positions 0 to 3 follow the field order Titre, Contenue, DateHeure, Tel.
 */
class GWDCstStructureNotif extends WDStructure
{
   /**
    * Titre
    */
   public WDObjet mWD_Titre = new WDChaineU();

   /**
    * Contenu
    */
   public WDObjet mWD_Contenue = new WDChaineU();

   /**
    * DateHeure
    */
   public WDObjet mWD_DateHeure = new WDChaineU();

   /**
    * Tel
    */
   public WDObjet mWD_Tel = new WDChaineU();

   public GWDCstStructureNotif()
   {
   }
   
   /**
    * Case-sensitive matching: the key is spelled "contenue", like the field. A null name throws
    * NullPointerException before reaching the superclass.
    */
   @Override
   protected WDObjet getMembreByName(String sNomMembre)
   {
      return(
              sNomMembre.equals("titre") ? mWD_Titre :
              sNomMembre.equals("contenue") ? mWD_Contenue :
              sNomMembre.equals("dateheure") ? mWD_DateHeure :
              sNomMembre.equals("tel") ? mWD_Tel :
              super.getMembreByName(sNomMembre));
   }
   
   /**
    * Positions 0 to 3 fill the descriptor and return true. nIndice 4 becomes the superclass's
    * index 0, and the result is whatever it returns.
    */
   @Override
   protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
   {
      boolean bResult = true;
      switch(nIndice)
      {
         case 0 :
            membre.m_refMembre = mWD_Titre;
            membre.m_strNomMembre = "mWD_Titre";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "Titre";
            membre.m_bSerialisable = true;
            // Every case is non-static and serialisable, with a null serialisation name.
            membre.m_strNomSerialisation = null;
            break;
         case 1 :
            membre.m_refMembre = mWD_Contenue;
            membre.m_strNomMembre = "mWD_Contenue";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "Contenue";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         case 2 :
            membre.m_refMembre = mWD_DateHeure;
            membre.m_strNomMembre = "mWD_DateHeure";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "DateHeure";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         case 3 :
            membre.m_refMembre = mWD_Tel;
            membre.m_strNomMembre = "mWD_Tel";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "Tel";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         default:
            // The 4 equals the number of own cases, which keeps the superclass's positions
            // contiguous after these.
            bResult = super.getMembreByIndex(nIndice - 4, membre);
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
      // No own properties, so the index passes through unchanged.
      return super.getProprieteByIndex(nIndice - 0);
   }

}
