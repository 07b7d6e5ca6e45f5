/*
 * Holds one post as twelve runtime values: WDChaineU text, a WDBuffer photo, a WDEntier4 id and a
 * WDBooleen flag. The runtime's structure machinery reaches these values in two ways.
 * getMembreByName finds a field by its lowercase key. getMembreByIndex finds it by position and
 * also fills a member descriptor with the field, its Java name, its display name and its
 * serialisation flags. Both lookups hand unknown names or positions to WDStructure. Neither lookup
 * copies anything, so callers read and write this instance's own field objects.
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
 * The positions that getMembreByIndex reports follow the field declaration order, from 0 for
 * mWD_Date to 11 for mWD_IDTiers. Adding, removing or reordering a field therefore means changing
 * both lookup methods and the offset passed to the superclass.
 */
class GWDCstPost extends WDStructure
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
   public WDObjet mWD_photo = new WDBuffer();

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
    * Id du post sur webentourage
    */
   public WDObjet mWD_idWebEntourage_Post = new WDEntier4();

   /**
    * Opérateur de saisie
    */
   public WDObjet mWD_OperateurSaisie = new WDChaineU();

   /**
    * Indique si un post est déjà traité par l'application
    */
   public WDObjet mWD_dejaTraite = new WDBooleen();

   /**
    * Id du tiers
    */
   public WDObjet mWD_IDTiers = new WDChaineU();

   /**
    * Nothing to set up here, because each field initializer already gives every instance its own
    * fresh value object.
    */
   public GWDCstPost()
   {
   }
   
   /**
    * Compares with case-sensitive String.equals in a fixed order and returns the first matching
    * field object itself. Only the exact lowercase, unaccented keys listed here match, so "Titre"
    * or "dejaTraité" would fall through to super.getMembreByName. A null name throws
    * NullPointerException on the first equals call.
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
              sNomMembre.equals("idwebentourage_post") ? mWD_idWebEntourage_Post :
              sNomMembre.equals("operateursaisie") ? mWD_OperateurSaisie :
              sNomMembre.equals("dejatraite") ? mWD_dejaTraite :
              sNomMembre.equals("idtiers") ? mWD_IDTiers :
              super.getMembreByName(sNomMembre));
   }
   
   /**
    * Fills the caller-supplied descriptor and returns true for positions 0 to 11. Any other index,
    * negative ones included, is shifted down by 12 and delegated, so the superclass's members are
    * numbered after this structure's. Example: nIndice 12 asks super for its index 0, and nIndice
    * 15 asks for its index 3.
    */
   @Override
   protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
   {
      // Every matched case leaves this true, and only the default branch can replace it with the
      // superclass's answer.
      boolean bResult = true;
      switch(nIndice)
      {
         case 0 :
            membre.m_refMembre = mWD_Date;
            // m_strNomMembre holds the Java field name, while m_strNomMembreWL holds the display
            // spelling, which differs in case from the getMembreByName key "date".
            membre.m_strNomMembre = "mWD_Date";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "Date";
            membre.m_bSerialisable = true;
            // All twelve cases set the member as serialisable with a null serialisation name, and
            // as non-static.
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
            // The photo is a WDBuffer here, whereas GWDCstPostEnvoie declares its photo as
            // WDChaineA.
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
         case 8 :
            membre.m_refMembre = mWD_idWebEntourage_Post;
            membre.m_strNomMembre = "mWD_idWebEntourage_Post";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "idWebEntourage_Post";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         case 9 :
            membre.m_refMembre = mWD_OperateurSaisie;
            membre.m_strNomMembre = "mWD_OperateurSaisie";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "OperateurSaisie";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         case 10 :
            membre.m_refMembre = mWD_dejaTraite;
            membre.m_strNomMembre = "mWD_dejaTraite";
            membre.m_bStatique = false;
            // The display name keeps the accented é, but getMembreByName only matches
            // "dejatraite".
            membre.m_strNomMembreWL = "dejaTraité";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         case 11 :
            membre.m_refMembre = mWD_IDTiers;
            membre.m_strNomMembre = "mWD_IDTiers";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "IDTiers";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;
         default:
            // The 12 equals the number of cases above. If it differed, positions would overlap
            // with or skip the superclass's members.
            bResult = super.getMembreByIndex(nIndice - 12, membre);
            break;
      }
      return bResult;
   }
   
   /**
    * No properties are declared here, so name lookups go straight to the superclass.
    */
   @Override
   protected WDPropriete getProprieteByName(String sNomPropriete)
   {
      return super.getProprieteByName(sNomPropriete);
   }
   
   @Override
   protected WDPropriete getProprieteByIndex(int nIndice)
   {
      // Subtracting 0 leaves the index unchanged, because no properties of this structure come
      // before the superclass's.
      return super.getProprieteByIndex(nIndice - 0);
   }

}
