/*
 * Holds eight post values, all text. Seven are WDChaineU, and the photo is WDChaineA rather than
 * the WDBuffer used in GWDCstPost. The web id, operator, processed flag and tiers id are absent.
 * The runtime reaches the fields through getMembreByName, which matches lowercase keys, or through
 * getMembreByIndex, which fills a member descriptor by position. Unknown names and positions go on
 * to WDStructure.
 */
package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * The declaration order matches positions 0 to 7 in getMembreByIndex, so any change to the fields
 * must be mirrored in both lookups and in the offset of 8.
 */
class GWDCstPostEnvoie extends WDStructure
{
   /**
    * Date
    */
   public WDObjet mWD_Date = new WDChaineU();

   /**
    * Heure
    */
   public WDObjet mWD_Heure = new WDChaineU();

   /**
    * n° dossier
    */
   public WDObjet mWD_n_dossier = new WDChaineU();

   /**
    * Description du post
    */
   public WDObjet mWD_descriptif = new WDChaineU();

   /**
    * Photo du post
    */
   public WDObjet mWD_photo = new WDChaineA();

   /**
    * Titre du post
    */
   public WDObjet mWD_TITRE = new WDChaineU();

   /**
    * Origine
    */
   public WDObjet mWD_Origine = new WDChaineU();

   /**
    * NomImage
    */
   public WDObjet mWD_NomImage = new WDChaineU();

   /**
    * Every field initializer already creates this instance's own value object, so no further setup
    * is needed.
    */
   public GWDCstPostEnvoie()
   {
   }
   
   /**
    * Matches keys with case-sensitive equals and returns the live field object. Mixed-case names
    * such as "NomImage" are not matched here and reach super.getMembreByName. A null name throws
    * NullPointerException.
    */
   @Override
   protected WDObjet getMembreByName(String sNomMembre)
   {
      return(
              sNomMembre.equals("date") ? mWD_Date :
              sNomMembre.equals("heure") ? mWD_Heure :
              sNomMembre.equals("n_dossier") ? mWD_n_dossier :
              sNomMembre.equals("descriptif") ? mWD_descriptif :
              sNomMembre.equals("photo") ? mWD_photo :
              sNomMembre.equals("titre") ? mWD_TITRE :
              sNomMembre.equals("origine") ? mWD_Origine :
              sNomMembre.equals("nomimage") ? mWD_NomImage :
              super.getMembreByName(sNomMembre));
   }
   
   /**
    * Positions 0 to 7 fill the descriptor from this structure and return true. Other indexes are
    * reduced by 8 and passed to the superclass, so nIndice 9 becomes its index 1.
    */
   @Override
   protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
   {
      // Only the default branch changes this, taking the superclass's result.
      boolean bResult = true;
      switch(nIndice)
      {
         case 0 :
            membre.m_refMembre = mWD_Date;
            membre.m_strNomMembre = "mWD_Date";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "Date";
            membre.m_bSerialisable = true;
            // Each case sets the member as non-static and serialisable, with a null serialisation
            // name.
            membre.m_strNomSerialisation = null;
            break;
         case 1 :
            membre.m_refMembre = mWD_Heure;
            membre.m_strNomMembre = "mWD_Heure";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "Heure";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         case 2 :
            membre.m_refMembre = mWD_n_dossier;
            membre.m_strNomMembre = "mWD_n_dossier";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "n_dossier";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         case 3 :
            membre.m_refMembre = mWD_descriptif;
            membre.m_strNomMembre = "mWD_descriptif";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "descriptif";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         case 4 :
            // The descriptor points at the WDChaineA photo, so indexed access sees text here and
            // not a buffer.
            membre.m_refMembre = mWD_photo;
            membre.m_strNomMembre = "mWD_photo";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "photo";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         case 5 :
            membre.m_refMembre = mWD_TITRE;
            membre.m_strNomMembre = "mWD_TITRE";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "TITRE";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         case 6 :
            membre.m_refMembre = mWD_Origine;
            membre.m_strNomMembre = "mWD_Origine";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "Origine";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         case 7 :
            membre.m_refMembre = mWD_NomImage;
            membre.m_strNomMembre = "mWD_NomImage";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "NomImage";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         default:
            // The 8 is the count of own cases. It must track the switch, or positions would
            // collide with or skip the superclass's members.
            bResult = super.getMembreByIndex(nIndice - 8, membre);
            break;
      }
      return bResult;
   }
   
   @Override
   protected WDPropriete getProprieteByName(String sNomPropriete)
   {
      // No properties of its own exist, so the lookup is delegated unchanged.
      return super.getProprieteByName(sNomPropriete);
   }
   
   @Override
   protected WDPropriete getProprieteByIndex(int nIndice)
   {
      // A zero offset, because no properties of this structure precede the superclass's.
      return super.getProprieteByIndex(nIndice - 0);
   }

}
