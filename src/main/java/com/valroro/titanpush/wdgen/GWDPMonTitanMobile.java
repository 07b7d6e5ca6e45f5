/*
 * Defines the application's project object for the wdjava Android runtime: it owns one instance of
 * each main and internal window, registers them by name, and holds the project-wide globals as
 * static WDObjet fields. Loading the class creates the single ms_Project and the static block
 * configures language, analysis name, file handling and procedure collections. WDLanceur.init then
 * passes control to initialiserProjet and WDLanceur.run to lancerProjet, both on ms_Project.
 * initProjet replaces every global with a typed value, several restored from persisted parameters,
 * creates the data files and registers the push-notification procedures. fermerProjet runs term,
 * which removes the held notification, and then clears ms_Project.
 */
package com.valroro.titanpush.wdgen;

import com.valroro.titanpush.R;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINotification;
import fr.pcsoft.wdjava.api.WDAPINotificationPush;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.notification.WDNotification;

public class GWDPMonTitanMobile extends WDProjet
{
   /**** DECLARATION DES FENETRES ***/
   public GWDFAW_Main mWD_AW_Main = new GWDFAW_Main();
   /**
    * Every window field is built eagerly when the project object is constructed, so all of them
    * exist before any window is opened; the constructor registers the first three under their
    * names.
    */
   public GWDFFen_General mWD_Fen_General = new GWDFFen_General();
   public GWDFfen_wrapper mWD_fen_wrapper = new GWDFfen_wrapper();
   public GWDFIFI_Action mWD_FI_Action = new GWDFIFI_Action();
   public GWDFIFI_DetailNotif mWD_FI_DetailNotif = new GWDFIFI_DetailNotif();
   public GWDFIFI_Profil mWD_FI_Profil = new GWDFIFI_Profil();
   public GWDFIFI_webEntourageOnline mWD_FI_webEntourageOnline = new GWDFIFI_webEntourageOnline();
   public GWDFIFI_webEntourage_Ajout mWD_FI_webEntourage_Ajout = new GWDFIFI_webEntourage_Ajout();
   public GWDFIFI_setting mWD_FI_setting = new GWDFIFI_setting();
   public GWDFIFI_Notification mWD_FI_Notification = new GWDFIFI_Notification();
   public GWDFIFI_phototeque mWD_FI_phototeque = new GWDFIFI_phototeque();
   public GWDFIFi_slideMenu mWD_Fi_slideMenu = new GWDFIFi_slideMenu();
   public GWDFIFI_info mWD_FI_info = new GWDFIFI_info();
   public GWDFIFI_ouinon mWD_FI_ouinon = new GWDFIFI_ouinon();
   public GWDFIFI_choix mWD_FI_choix = new GWDFIFI_choix();
   public GWDFIfi_sablier mWD_fi_sablier = new GWDFIfi_sablier();
   public GWDFIFI_Phototeque_Filtre mWD_FI_Phototeque_Filtre = new GWDFIFI_Phototeque_Filtre();
   public GWDFIFI_PULL_TO_REFRESH mWD_FI_PULL_TO_REFRESH = new GWDFIFI_PULL_TO_REFRESH();

   /**** GESTION DES FENETRES ***/
   public GWDFAW_Main getAW_Main()
   { mWD_AW_Main.verifierOuverte(); return mWD_AW_Main; }

   /**
    * The main-window getters run verifierOuverte on every access before handing back the one
    * shared instance, rather than looking anything up in the context as the internal-window
    * getters do.
    */
   public GWDFFen_General getFen_General()
   { mWD_Fen_General.verifierOuverte(); return mWD_Fen_General; }

   public GWDFfen_wrapper getfen_wrapper()
   { mWD_fen_wrapper.verifierOuverte(); return mWD_fen_wrapper; }

   /**
    * Internal windows are registered by name only, so this getter first asks the current context
    * for the live instance under "FI_Action" and falls back to the field instance only when the
    * lookup returns null; every internal-window getter below follows this pattern.
    */
   public GWDFIFI_Action getFI_Action()
   {
      // The returned context is discarded; the call is kept ahead of the lookup on the next line.
      WDAppelContexte.getContexte();
      // The lookup string must match the name given to ajouterFenetreInterne exactly; the cast
      // throws ClassCastException if a window of another type is found under that name.
      GWDFIFI_Action fi = (GWDFIFI_Action)WDContexte.getFenetreInterne("FI_Action");
      if (fi == null) fi = mWD_FI_Action;
      return  fi;
   }

   public GWDFIFI_DetailNotif getFI_DetailNotif()
   {
      WDAppelContexte.getContexte();
      GWDFIFI_DetailNotif fi = (GWDFIFI_DetailNotif)WDContexte.getFenetreInterne("FI_DetailNotif");
      if (fi == null) fi = mWD_FI_DetailNotif;
      return  fi;
   }

   public GWDFIFI_Profil getFI_Profil()
   {
      WDAppelContexte.getContexte();
      GWDFIFI_Profil fi = (GWDFIFI_Profil)WDContexte.getFenetreInterne("FI_Profil");
      if (fi == null) fi = mWD_FI_Profil;
      return  fi;
   }

   public GWDFIFI_webEntourageOnline getFI_webEntourageOnline()
   {
      WDAppelContexte.getContexte();
      GWDFIFI_webEntourageOnline fi = (GWDFIFI_webEntourageOnline)WDContexte.getFenetreInterne("FI_webEntourageOnline");
      if (fi == null) fi = mWD_FI_webEntourageOnline;
      return  fi;
   }

   public GWDFIFI_webEntourage_Ajout getFI_webEntourage_Ajout()
   {
      WDAppelContexte.getContexte();
      GWDFIFI_webEntourage_Ajout fi = (GWDFIFI_webEntourage_Ajout)WDContexte.getFenetreInterne("FI_webEntourage_Ajout");
      if (fi == null) fi = mWD_FI_webEntourage_Ajout;
      return  fi;
   }

   public GWDFIFI_setting getFI_setting()
   {
      WDAppelContexte.getContexte();
      GWDFIFI_setting fi = (GWDFIFI_setting)WDContexte.getFenetreInterne("FI_setting");
      if (fi == null) fi = mWD_FI_setting;
      return  fi;
   }

   public GWDFIFI_Notification getFI_Notification()
   {
      WDAppelContexte.getContexte();
      GWDFIFI_Notification fi = (GWDFIFI_Notification)WDContexte.getFenetreInterne("FI_Notification");
      if (fi == null) fi = mWD_FI_Notification;
      return  fi;
   }

   public GWDFIFI_phototeque getFI_phototeque()
   {
      WDAppelContexte.getContexte();
      GWDFIFI_phototeque fi = (GWDFIFI_phototeque)WDContexte.getFenetreInterne("FI_phototeque");
      if (fi == null) fi = mWD_FI_phototeque;
      return  fi;
   }

   public GWDFIFi_slideMenu getFi_slideMenu()
   {
      WDAppelContexte.getContexte();
      // The lookup key keeps the mixed case "Fi_slideMenu" used at registration, which differs
      // from the "FI_" prefix of the other internal windows.
      GWDFIFi_slideMenu fi = (GWDFIFi_slideMenu)WDContexte.getFenetreInterne("Fi_slideMenu");
      if (fi == null) fi = mWD_Fi_slideMenu;
      return  fi;
   }

   public GWDFIFI_info getFI_info()
   {
      WDAppelContexte.getContexte();
      GWDFIFI_info fi = (GWDFIFI_info)WDContexte.getFenetreInterne("FI_info");
      if (fi == null) fi = mWD_FI_info;
      return  fi;
   }

   public GWDFIFI_ouinon getFI_ouinon()
   {
      WDAppelContexte.getContexte();
      GWDFIFI_ouinon fi = (GWDFIFI_ouinon)WDContexte.getFenetreInterne("FI_ouinon");
      if (fi == null) fi = mWD_FI_ouinon;
      return  fi;
   }

   public GWDFIFI_choix getFI_choix()
   {
      WDAppelContexte.getContexte();
      GWDFIFI_choix fi = (GWDFIFI_choix)WDContexte.getFenetreInterne("FI_choix");
      if (fi == null) fi = mWD_FI_choix;
      return  fi;
   }

   public GWDFIfi_sablier getfi_sablier()
   {
      WDAppelContexte.getContexte();
      // The key is all lower-case "fi_sablier", matching its registration; changing the case on
      // one side only makes the lookup return null and the field instance is used instead.
      GWDFIfi_sablier fi = (GWDFIfi_sablier)WDContexte.getFenetreInterne("fi_sablier");
      if (fi == null) fi = mWD_fi_sablier;
      return  fi;
   }

   public GWDFIFI_Phototeque_Filtre getFI_Phototeque_Filtre()
   {
      WDAppelContexte.getContexte();
      GWDFIFI_Phototeque_Filtre fi = (GWDFIFI_Phototeque_Filtre)WDContexte.getFenetreInterne("FI_Phototeque_Filtre");
      if (fi == null) fi = mWD_FI_Phototeque_Filtre;
      return  fi;
   }

   public GWDFIFI_PULL_TO_REFRESH getFI_PULL_TO_REFRESH()
   {
      WDAppelContexte.getContexte();
      GWDFIFI_PULL_TO_REFRESH fi = (GWDFIFI_PULL_TO_REFRESH)WDContexte.getFenetreInterne("FI_PULL_TO_REFRESH");
      if (fi == null) fi = mWD_FI_PULL_TO_REFRESH;
      return  fi;
   }
   /**** VARIABLES GLOBALES DU PROJET ***/
   public static WDObjet vWD_SERVEUR = WDVarNonAllouee.ref;
   /**
    * Each global is static, so it is shared by any project instance, and holds the single
    * WDVarNonAllouee.ref reference until initProjet assigns a typed object; code reading a global
    * before initProjet gets that reference, not a usable value.
    */
   public static WDObjet vWD_USER = WDVarNonAllouee.ref;
   public static WDObjet vWD_MDP = WDVarNonAllouee.ref;
   public static WDObjet vWD_bMiseAJourPhotoProfil = WDVarNonAllouee.ref;
   public static WDObjet vWD_tabidAlerteIndiceZr = WDVarNonAllouee.ref;
   public static WDObjet vWD_LAST_SYNCHRO = WDVarNonAllouee.ref;
   public static WDObjet vWD_LAST_SYNCHROFIN = WDVarNonAllouee.ref;
   public static WDObjet vWD_LAST_POST = WDVarNonAllouee.ref;
   public static WDObjet vWD_InitialisationEnCours = WDVarNonAllouee.ref;
   public static WDObjet vWD_taResidant = WDVarNonAllouee.ref;
   public static WDObjet vWD_taTiers = WDVarNonAllouee.ref;
   public static WDObjet vWD_tabPostEnvoie = WDVarNonAllouee.ref;
   public static WDObjet vWD_tabPhotoTiersEnvoie = WDVarNonAllouee.ref;
   public static WDObjet vWD_tabPost = WDVarNonAllouee.ref;
   public static WDObjet vWD_gbRefreshFenetre = WDVarNonAllouee.ref;
   public static WDObjet vWD_IDUTILISATEUR = WDVarNonAllouee.ref;
   public static WDObjet vWD_MODEOUVERTURE = WDVarNonAllouee.ref;
   public static WDObjet vWD_ETABLISSEMENT = WDVarNonAllouee.ref;
   public static WDObjet vWD_gsFenetreEnCours = WDVarNonAllouee.ref;
   public static WDObjet vWD_tabParametreBooleen = WDVarNonAllouee.ref;
   public static WDObjet vWD_tabParametreEntier = WDVarNonAllouee.ref;
   public static WDObjet vWD_tabParametreChaine = WDVarNonAllouee.ref;
   public static WDObjet vWD_dateDebutFiltre = WDVarNonAllouee.ref;
   public static WDObjet vWD_dateFinFiltre = WDVarNonAllouee.ref;
   public static WDObjet vWD_dateDebutFiltreTmp = WDVarNonAllouee.ref;
   public static WDObjet vWD_dateFinFiltreTmp = WDVarNonAllouee.ref;
   public static WDObjet vWD_TokenDevice = WDVarNonAllouee.ref;
   public static WDObjet vWD_TokenErreur = WDVarNonAllouee.ref;
   public static WDObjet vWD_MaNotifMessage = WDVarNonAllouee.ref;
   public static WDObjet vWD_schaineToken = WDVarNonAllouee.ref;
   public static WDObjet vWD_iIdentifiant = WDVarNonAllouee.ref;
   public static WDObjet vWD_sidentifiant = WDVarNonAllouee.ref;

   /**** GESTION DU PROJET WINDEV ***/	
   public GWDPMonTitanMobile()
   {
      // Main windows are registered together with their instances, whereas internal windows are
      // registered by name alone, which is why their getters resolve the live instance through
      // WDContexte.
      super();

      ajouterFenetre("AW_Main", mWD_AW_Main);
      ajouterFenetre("Fen_General", mWD_Fen_General);
      ajouterFenetre("fen_wrapper", mWD_fen_wrapper);
      // Only names are passed here, so each string must match the lookup string in the
      // corresponding getter.
      ajouterFenetreInterne("FI_Action");
      ajouterFenetreInterne("FI_DetailNotif");
      ajouterFenetreInterne("FI_Profil");
      ajouterFenetreInterne("FI_webEntourageOnline");
      ajouterFenetreInterne("FI_webEntourage_Ajout");
      ajouterFenetreInterne("FI_setting");
      ajouterFenetreInterne("FI_Notification");
      ajouterFenetreInterne("FI_phototeque");
      ajouterFenetreInterne("Fi_slideMenu");
      ajouterFenetreInterne("FI_info");
      ajouterFenetreInterne("FI_ouinon");
      ajouterFenetreInterne("FI_choix");
      ajouterFenetreInterne("fi_sablier");
      ajouterFenetreInterne("FI_Phototeque_Filtre");
      ajouterFenetreInterne("FI_PULL_TO_REFRESH");
   }

   public void initProjet()
   {
      //Déclaration des variables globales de projet
      vWD_SERVEUR = new WDChaineU();
      // The server value is restored from the persisted "SERVEUR" parameter, and stays an empty
      // string on first run or whenever nothing was saved.
      vWD_SERVEUR.setValeur(WDAPIPersist.chargeParametre("SERVEUR", ""));
      super.ajouterVariableGlobale("SERVEUR", vWD_SERVEUR);
      vWD_USER = new WDChaineU();
      // USER is a fixed literal rather than a persisted value, while MDP on the next lines is left
      // empty.
      vWD_USER.setValeur("MonTitanMobile");
      super.ajouterVariableGlobale("USER", vWD_USER);
      vWD_MDP = new WDChaineU();
      super.ajouterVariableGlobale("MDP", vWD_MDP);
      vWD_bMiseAJourPhotoProfil = new WDBooleen();
      super.ajouterVariableGlobale("bMiseAJourPhotoProfil", vWD_bMiseAJourPhotoProfil);
      // A string-keyed associative array; its remaining constructor arguments are passed through
      // unchanged to the runtime.
      vWD_tabidAlerteIndiceZr = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 8);
      super.ajouterVariableGlobale("tabidAlerteIndiceZr", vWD_tabidAlerteIndiceZr);
      vWD_LAST_SYNCHRO = new WDDateHeure();
      // The three date-time globals are restored from their persisted strings; with nothing saved
      // the default is an empty string, which is what setValeur receives.
      vWD_LAST_SYNCHRO.setValeur(WDAPIPersist.chargeParametre("LAST_SYNCHRO", ""));
      super.ajouterVariableGlobale("LAST_SYNCHRO", vWD_LAST_SYNCHRO);
      vWD_LAST_SYNCHROFIN = new WDDateHeure();
      vWD_LAST_SYNCHROFIN.setValeur(WDAPIPersist.chargeParametre("LAST_SYNCHROFIN", ""));
      super.ajouterVariableGlobale("LAST_SYNCHROFIN", vWD_LAST_SYNCHROFIN);
      vWD_LAST_POST = new WDDateHeure();
      vWD_LAST_POST.setValeur(WDAPIPersist.chargeParametre("LAST_POST", ""));
      super.ajouterVariableGlobale("LAST_POST", vWD_LAST_POST);
      vWD_InitialisationEnCours = new WDBooleen();
      // Both InitialisationEnCours and, further down, gbRefreshFenetre start explicitly false on
      // every launch; neither is restored from saved parameters.
      vWD_InitialisationEnCours.setValeur(false);
      super.ajouterVariableGlobale("InitialisationEnCours", vWD_InitialisationEnCours);
      // Elements of taResidant are created through this anonymous allocator, so every new entry is
      // a GWDCstStructureResident; taTiers, tabPost and the two send arrays use the same pattern
      // with their own element classes.
      vWD_taResidant = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 
      new IWDAllocateur() {
         // A fresh object is returned on each call, so no two array entries share one instance.
         public WDObjet creerInstance(){
            return new GWDCstStructureResident();}
         public Class  getClasseWD(){
            return com.valroro.titanpush.wdgen.GWDCstStructureResident.class;}
         public int  getTypeWL(){
            return 36;}
         // isDynamique returns false here and in the other four allocators, so all five behave the
         // same for the runtime.
         public boolean  isDynamique(){
            return false;}});
      super.ajouterVariableGlobale("taResidant", vWD_taResidant);
      vWD_taTiers = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 
      new IWDAllocateur() {
         public WDObjet creerInstance(){
            return new GWDCstStructureTiers();}
         public Class  getClasseWD(){
            return com.valroro.titanpush.wdgen.GWDCstStructureTiers.class;}
         public int  getTypeWL(){
            return 36;}
         public boolean  isDynamique(){
            return false;}});
      super.ajouterVariableGlobale("taTiers", vWD_taTiers);
      // Unlike the string-keyed arrays, tabPostEnvoie and tabPhotoTiersEnvoie are simple indexed
      // arrays built from a one-element dimension array.
      vWD_tabPostEnvoie = new WDTableauSimple(1, new int[]{0}, 0, 
      new IWDAllocateur() {
         public WDObjet creerInstance(){
            return new GWDCstPostEnvoie();}
         public Class  getClasseWD(){
            return com.valroro.titanpush.wdgen.GWDCstPostEnvoie.class;}
         public int  getTypeWL(){
            return 36;}
         public boolean  isDynamique(){
            return false;}});
      super.ajouterVariableGlobale("tabPostEnvoie", vWD_tabPostEnvoie);
      vWD_tabPhotoTiersEnvoie = new WDTableauSimple(1, new int[]{0}, 0, 
      new IWDAllocateur() {
         public WDObjet creerInstance(){
            return new GWDCstImageTiersEnvoie();}
         public Class  getClasseWD(){
            return com.valroro.titanpush.wdgen.GWDCstImageTiersEnvoie.class;}
         public int  getTypeWL(){
            return 36;}
         public boolean  isDynamique(){
            return false;}});
      super.ajouterVariableGlobale("tabPhotoTiersEnvoie", vWD_tabPhotoTiersEnvoie);
      vWD_tabPost = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 
      new IWDAllocateur() {
         public WDObjet creerInstance(){
            return new GWDCstPost();}
         public Class  getClasseWD(){
            return com.valroro.titanpush.wdgen.GWDCstPost.class;}
         public int  getTypeWL(){
            return 36;}
         public boolean  isDynamique(){
            return false;}});
      super.ajouterVariableGlobale("tabPost", vWD_tabPost);
      vWD_gbRefreshFenetre = new WDBooleen();
      vWD_gbRefreshFenetre.setValeur(false);
      super.ajouterVariableGlobale("gbRefreshFenetre", vWD_gbRefreshFenetre);
      vWD_IDUTILISATEUR = new WDEntier4();
      // The saved user id is read back as a string and stored into a 4-byte integer; with no saved
      // value the default "0" gives id 0.
      vWD_IDUTILISATEUR.setValeur(WDAPIPersist.chargeParametre("IDUTILISATEUR", "0"));
      super.ajouterVariableGlobale("IDUTILISATEUR", vWD_IDUTILISATEUR);
      vWD_MODEOUVERTURE = new WDChaineU();
      // With no persisted value the opening mode defaults to the string "PAIRAGE"; ETABLISSEMENT
      // below defaults to an empty string.
      vWD_MODEOUVERTURE.setValeur(WDAPIPersist.chargeParametre("MODEOUVERTURE", "PAIRAGE"));
      super.ajouterVariableGlobale("MODEOUVERTURE", vWD_MODEOUVERTURE);
      vWD_ETABLISSEMENT = new WDChaineU();
      vWD_ETABLISSEMENT.setValeur(WDAPIPersist.chargeParametre("ETABLISSEMENT", ""));
      super.ajouterVariableGlobale("ETABLISSEMENT", vWD_ETABLISSEMENT);
      vWD_gsFenetreEnCours = new WDChaineU();
      super.ajouterVariableGlobale("gsFenetreEnCours", vWD_gsFenetreEnCours);
      // The three parameter tables are string-keyed associative arrays that differ only in their
      // final constructor argument, which is passed straight to the runtime.
      vWD_tabParametreBooleen = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 1);
      super.ajouterVariableGlobale("tabParametreBooleen", vWD_tabParametreBooleen);
      vWD_tabParametreEntier = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 8);
      super.ajouterVariableGlobale("tabParametreEntier", vWD_tabParametreEntier);
      vWD_tabParametreChaine = new WDTableauAssociatif(0, new WDChaineU(""), 16, 0, 16);
      super.ajouterVariableGlobale("tabParametreChaine", vWD_tabParametreChaine);
      vWD_dateDebutFiltre = new WDDate();
      // The filter start is the fixed date string "20160101" in yyyymmdd form, and the filter end
      // is today's system date, so the default range runs from that day up to launch day.
      vWD_dateDebutFiltre.setValeur("20160101");
      super.ajouterVariableGlobale("dateDebutFiltre", vWD_dateDebutFiltre);
      vWD_dateFinFiltre = new WDDate();
      vWD_dateFinFiltre.setValeur(WDAPIDate.dateSys());
      super.ajouterVariableGlobale("dateFinFiltre", vWD_dateFinFiltre);
      // The Tmp pair gets exactly the same starting values as the main pair, but as separate
      // objects, so changing one pair does not alter the other.
      vWD_dateDebutFiltreTmp = new WDDate();
      vWD_dateDebutFiltreTmp.setValeur("20160101");
      super.ajouterVariableGlobale("dateDebutFiltreTmp", vWD_dateDebutFiltreTmp);
      vWD_dateFinFiltreTmp = new WDDate();
      vWD_dateFinFiltreTmp.setValeur(WDAPIDate.dateSys());
      super.ajouterVariableGlobale("dateFinFiltreTmp", vWD_dateFinFiltreTmp);
      // TokenDevice starts as an empty buffer and TokenErreur as an empty string; nothing in
      // initProjet fills them.
      vWD_TokenDevice = new WDBuffer();
      super.ajouterVariableGlobale("TokenDevice", vWD_TokenDevice);
      vWD_TokenErreur = new WDChaineU();
      super.ajouterVariableGlobale("TokenErreur", vWD_TokenErreur);
      // MaNotifMessage wraps one WDNotification for the whole run; term and activationApplication
      // both pass it to notifSupprime.
      vWD_MaNotifMessage = new WDInstance(new WDNotification());
      super.ajouterVariableGlobale("MaNotifMessage", vWD_MaNotifMessage);

      // Création des fichiers de données, ou mise à jour de leur structure en cas d'erreur
         try {
            // Each data file is created only if missing; if any of these calls throws a
            // WDException the remaining creations are skipped and the catch runs a structure
            // update on all four files, including ones just created.
            WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("alerte"));
            WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("webentourage_post"));
            WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident"));
            WDAPIHF.hCreationSiInexistant(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"));
         } catch(WDException _e0) {
            WDAPIHF.hModifieStructure(WDAPIHF.getFichierSansCasseNiAccent("alerte"));
            WDAPIHF.hModifieStructure(WDAPIHF.getFichierSansCasseNiAccent("webentourage_post"));
            WDAPIHF.hModifieStructure(WDAPIHF.getFichierSansCasseNiAccent("webentourage_resident"));
            WDAPIHF.hModifieStructure(WDAPIHF.getFichierSansCasseNiAccent("webentourage_tiers"));
         } finally {
            // The finally block clears the runtime's error state on both the success and the
            // failure path, so a failed creation is not reported later by unrelated code.
            WDException.reset();
         }
      // The push procedures are given as "Collection.Procedure" strings resolved at run time, so
      // renaming EnregistreNotifPush or AlerteRecue in the global procedures breaks registration
      // without any compile error.
      WDAPINotificationPush.notifPushActive(new WDChaineU("ProcéduresGlobales.EnregistreNotifPush"));
      WDAPINotificationPush.notifPushProcedure(new WDChaineU("ProcéduresGlobales.AlerteRecue"));
      vWD_schaineToken = new WDChaineU();
      // The token string is the system identifier with every hyphen removed; for example an
      // identifier "ab-12-cd" becomes "ab12cd".
      vWD_schaineToken.setValeur(WDAPIChaine.remplace(WDAPISys.sysIdentifiant(), new WDChaineU("-"), new WDChaineU("")));
      super.ajouterVariableGlobale("schaineToken", vWD_schaineToken);
      vWD_iIdentifiant = new WDEntier4();
      // iIdentifiant starts at 0 and sidentifiant at an empty string on every launch; neither is
      // restored from saved parameters.
      vWD_iIdentifiant.setValeur(0);
      super.ajouterVariableGlobale("iIdentifiant", vWD_iIdentifiant);
      vWD_sidentifiant = new WDChaineU();
      vWD_sidentifiant.setValeur("");
      super.ajouterVariableGlobale("sidentifiant", vWD_sidentifiant);
   }

   /**
    * Called from GWDPMonTitanMobile_TermineProjet while ms_Project is still set, so the
    * notification is removed before the project reference is cleared.
    */
   public void term()
   {
      WDAPINotification.notifSupprime(vWD_MaNotifMessage);
   }

   public void activationApplication()
   {
      // The base activation handling runs first, then the message notification is removed, so it
      // is cleared each time the application comes back to the foreground, not only at shutdown.
      super.activationApplication();
      WDAPINotification.notifSupprime(vWD_MaNotifMessage);
   }

   public String getVersionApplication() { return "4.2.2.15"; }
   public String getNomSociete() { return "Example Software"; }
   public String getNomAPK() { return "Mon Titan Mobile"; }
   public int getIdNomApplication() { return R.string.app_name; }
   public boolean isModeAnsi() { return false; }
   public boolean isAffectationTableauParCopie() { return true; }
   public boolean isAssistanceAutoHFActive() { return true; }
   public String getPackageRacine() { return "com.valroro.titanpush"; }
   public int getIdIconeApplication() { return R.drawable.i_c_o_n_e________2; }
   /**
    * Reports fixed design-time metrics for the requested item, e.g. LARGEUR_ECRAN gives 360 and
    * HAUTEUR_ECRAN gives 640; any enum value without a case keeps the initial 0.
    */
   public  int getInfoPlateforme(EWDInfoPlateforme p_info)
   {
         int val_ret = 0;
   switch( p_info )
         {
            case LARGEUR_ECRAN : val_ret = 360; break; 
            case HAUTEUR_ECRAN : val_ret = 640; break; 
            case DPI_ECRAN : val_ret = 480; break; 
            case HAUTEUR_BARRE_TITRE : val_ret = 25; break; 
            // The bottom bar height is listed explicitly as 0, the same result the default would
            // give.
            case HAUTEUR_BARRE_BAS : val_ret = 0; break; 
            case HAUTEUR_ACTION_BAR : val_ret = 48; break; 
            case HAUTEUR_BARRE_SYSTEME : val_ret = 25; break; 
         }
         return val_ret;
   }
   public boolean isActiveThemeMaterialDesign() { return false; }
   public String getAdresseEmail() { return "support@vendor.example"; }
   public boolean isIgnoreErreurCertificatHTTPS() { return false; }
   public boolean isUniteAffichageLogique() { return false; }
   public String getFichierWDM() { return null; }
   /**
    * Maps each design-time image path to its compiled Android resource id; the path strings are
    * kept verbatim, including mixed case and any "?" suffix after the file name.
    */
   protected void declarerRessources()
   {
      ajouterFichierAssocie("C:\\MOBILE\\MONTITANMOBILE\\SETTINGS4040.PNG",R.drawable.settings4040_27,"");
      ajouterFichierAssocie("C:\\MOBILE\\MONTITANMOBILE\\PHOTO-CAMERA4040_V2.PNG",R.drawable.photo_camera4040_v2_26,"");
      ajouterFichierAssocie("C:\\MOBILE\\MONTITANMOBILE\\NOTIFICATION4040.PNG",R.drawable.notification4040_25,"");
      ajouterFichierAssocie("C:\\MOBILE\\MONTITANMOBILE\\MENU4040.PNG",R.drawable.menu4040_24,"");
      ajouterFichierAssocie("C:\\MOBILE\\MONTITANMOBILE\\LETDETITAN4040_V4.PNG",R.drawable.letdetitan4040_v4_23,"");
      ajouterFichierAssocie("C:\\MOBILE\\MONTITANMOBILE\\FILTRE.PNG",R.drawable.filtre_22,"");
      ajouterFichierAssocie("C:\\MOBILE\\MONTITANMOBILE\\CAMERA-ADD_4040.PNG",R.drawable.camera_add_4040_21,"");
      ajouterFichierAssocie("C:\\MOBILE\\MONTITANMOBILE\\AVATAR4040.PNG",R.drawable.avatar4040_20,"");
      ajouterFichierAssocie("C:\\Mobile\\MonTitanMobile\\PHOTO.PNG",R.drawable.photo_19,"");
      ajouterFichierAssocie("C:\\Mobile\\MonTitanMobile\\ORIENTATION.PNG",R.drawable.orientation_18,"");
      ajouterFichierAssocie("C:\\MOBILE\\MONTITANMOBILE\\SYNCHROROUGE2.PNG",R.drawable.synchrorouge2_17,"");
      ajouterFichierAssocie("C:\\MOBILE\\MONTITANMOBILE\\CLOCK-ICON-GREY.PNG",R.drawable.clock_icon_grey_16,"");
      ajouterFichierAssocie("C:\\MOBILE\\MONTITANMOBILE\\CALENDAR-ICON.PNG",R.drawable.calendar_icon_15,"");
      ajouterFichierAssocie("C:\\MOBILE\\MONTITANMOBILE\\AVATARNOIR5050.PNG",R.drawable.avatarnoir5050_14,"");
      ajouterFichierAssocie("C:\\Mobile\\MonTitanMobile\\AVATARNOIR4545.PNG",R.drawable.avatarnoir4545_13,"");
      ajouterFichierAssocie("C:\\Mobile\\MonTitanMobile\\AVATARNOIR175175.PNG",R.drawable.avatarnoir175175_12,"");
      ajouterFichierAssocie("C:\\MOBILE\\MONTITANMOBILE\\VALIDER.PNG",R.drawable.valider_11,"");
      ajouterFichierAssocie("C:\\MOBILE\\MONTITANMOBILE\\LEFT-ARROW4040.PNG",R.drawable.left_arrow4040_10,"");
      // The suffix after "?" is part of the key, so this entry is distinct from a plain path to
      // the same file and maps to its own resource.
      ajouterFichierAssocie("C:\\Mobile\\MonTitanMobile\\WD_PULLTOREFRESH_ANDROID.PNG?Moving2_L1H5T50",R.drawable.wd_pulltorefresh_android_9_moving2_l1h5t50,"");
      // The SVG file maps to a raw resource rather than a drawable, unlike every other entry here.
      ajouterFichierAssocie("C:\\Mobile\\MonTitanMobile\\LU.SVG",R.raw.lu_8,"");
      ajouterFichierAssocie("C:\\Mobile\\MonTitanMobile\\ACTIVANDROID 5_ROLLOVER.PNG",R.drawable.activandroid_5_rollover_7,"");
      ajouterFichierAssocie("C:\\Mobile\\MonTitanMobile\\ACTIVANDROID 5_BREAK.PNG",R.drawable.activandroid_5_break_6,"");
      // Both "?E5" entries map to selector drawables rather than plain images.
      ajouterFichierAssocie("C:\\Mobile\\MonTitanMobile\\SUPPRESSION3.PNG?E5",R.drawable.suppression3_5_selector,"");
      ajouterFichierAssocie("C:\\Mobile\\MonTitanMobile\\OEIL2.PNG?E5",R.drawable.oeil2_4_selector,"");
   }

   /**** INITIALISATION DU PROJET ***/
   public static GWDPMonTitanMobile ms_Project = new GWDPMonTitanMobile();
     /**
      * Static initializers run in source order, so ms_Project has already been constructed when
      * this block configures it.
      */
     static
     {
       ms_Project.setLangueProjet( new int[]{1}, new int[]{0}, 1, false);
       ms_Project.setNomAnalyseProjet("titanpush");
       ms_Project.setModeGestionFichier(true);
       ms_Project.setCreationAutomatiqueFichierDonnees(true);
       // The procedure collections are named by generated class name, and the two push procedures
       // registered in initProjet are looked up by name at run time.
       ms_Project.setNomCollectionProcedure(new String[]{"GWDCPProceduresGlobales","GWDCPProceduresAppleWatch","GWDCPWebEntourage_replication_GestionDonnee","GWDCPwebEntourage_replication__general","GWDCPWebEntourage_replication_RecupDonnee","GWDCPWebEntourage_replication_envoieDonnee","GWDCPWebEntourage_replication_remplirBase","GWDCPwebEntourage_replication_parse","GWDCPsurcharge"});
     }
   /**
    * Forwards the launch arguments to initialiserProjet; WDLanceur.init passes null.
    */
   static void GWDPMonTitanMobile_InitProjet( String[] arguments) {
       ms_Project.initialiserProjet("MonTitanMobile","Android",arguments);

   }
   /**
    * Termination runs before the base close, so term can still use the project while it is open;
    * after this ms_Project is null.
    */
   public void fermerProjet(){
       GWDPMonTitanMobile_TermineProjet();
       super.fermerProjet();

   }
   protected static void GWDPMonTitanMobile_TermineProjet() {

       ms_Project.term();
       // Once cleared, any later static access through ms_Project, such as WDLanceur.run, would
       // throw NullPointerException.
       ms_Project = null;
   }

 	/**
 	 * init and run both work only through the static ms_Project, so they depend on it being set,
 	 * which holds from class loading until GWDPMonTitanMobile_TermineProjet.
 	 */
 	public static class WDLanceur extends WDAbstractLanceur
 	{
 		public	WDLanceur()
 		{
 		}
		public	void	init()
		{			
			GWDPMonTitanMobile.GWDPMonTitanMobile_InitProjet(null);
		}
     	public void	run()
    	{			
        	// Starts the project that init set up; run does not check whether init has already
        	// been called.
        	GWDPMonTitanMobile.ms_Project.lancerProjet();
       }
    }		
}
