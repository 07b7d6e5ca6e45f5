package com.valroro.titanpush.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPINotification;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.net.http.WDVariableHTTP;
import fr.pcsoft.wdjava.notification.WDNotification;

@SuppressWarnings("all")
class GWDCPProceduresGlobales extends WDCollProcAndroid
{	public static void fWD_enregistreNotifPush(WDObjet p_WDParam_vWD_Token,WDObjet p_WDParam_vWD_ErreurNotif)
	{
		initExecProcGlobale("EnregistreNotifPush");
		try
		{
			WDObjet vWD_Token=WDParametre.traiterParametre(p_WDParam_vWD_Token, 1, false, 30);
			WDObjet vWD_ErreurNotif=WDParametre.traiterParametre(p_WDParam_vWD_ErreurNotif, 2, false, 16);
			{
				if (WDAPIChaine.taille(vWD_Token).opSup(0))
				{
					GWDPMonTitanMobile.vWD_TokenDevice.setValeur(GWDCPProceduresGlobales.fWD_token2String(vWD_Token));
	}
				else 
				{
					WDAPIFenetre.ouvreFille(GWDPMonTitanMobile.ms_Project.mWD_fen_wrapper,new WDObjet[]{new WDChaineU("FI_info"),new WDChaineU(""),new WDChaineU("Erreur d\u0092'enregistrement : ").opPlus(vWD_ErreurNotif)});
	}
}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static void fWD_envoieIDSurServeur()
	{
		initExecProcGlobale("EnvoieIDSurServeur");
		try
		{
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static void fWD_alerteRecue(WDObjet p_WDParam_vWD_MaNotif)
	{
		initExecProcGlobale("AlerteRecue");
		try
		{
			WDObjet vWD_MaNotif=WDParametre.traiterParametreClasse(p_WDParam_vWD_MaNotif, 1, false, WDNotification.class,111);
			WDObjet vWD_sTitre=new WDChaineU();
			{

				
				vWD_sTitre.setValeur(WDAPIXmlClassic.xmlExtraitChaine(WDAPIChaine.remplace(vWD_MaNotif.getProp(EWDPropriete.PROP_CONTENU),new WDChaineU("|"),new WDChaineU("")).getString(),"titre"));

				vWD_MaNotif.setProp(EWDPropriete.PROP_TITRE,vWD_sTitre);
				vWD_MaNotif.setProp(EWDPropriete.PROP_MESSAGE,vWD_MaNotif.getProp(EWDPropriete.PROP_CONTENU));
				GWDCPProceduresGlobales.fWD_recupereNotifs();
				if(WDAPIFenetre.fenEtat(GWDPMonTitanMobile.ms_Project.mWD_Fen_General).opEgal(8))
				{
					WDAPIFenetre.ouvreFille(GWDPMonTitanMobile.ms_Project.mWD_Fen_General);
				}
				else
				{
					WDAPIVM.executeTraitement(GWDPMonTitanMobile.ms_Project.getFen_General().mWD_btn_notification, 18);
				}
				WDAPIToast.toastAffiche(new WDChaineU("Nouvelle notification : ").opPlus(vWD_sTitre).getString());
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static WDObjet fWD_token2String(WDObjet vWD_Token)
	{
		initExecProcGlobale("Token2String");
		try
		{
			WDObjet vWD_i = null, vWD_sString = null;
			{
				vWD_sString = new WDChaineU();
				vWD_i = new WDEntier4(1);
				{
					WDObjet _WDExpBorneMax0 = new WDEntier4(WDAPIChaine.taille(vWD_Token));
					vWD_i.setValeur(1);
					while (vWD_i.opInfEgal(_WDExpBorneMax0))
					{
						{
							vWD_sString.setValeur(vWD_sString.opPlus(WDAPINum.numeriqueVersChaine(WDAPIChaine.asc(vWD_Token.extraireChaine(vWD_i.getInt())),"03d")));
							vWD_i.opInc();
						}
					}
				}
				return vWD_sString;
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static WDObjet fWD_pastille()
	{
		initExecProcGlobale("Pastille");
		try
		{
			WDObjet vWD_sdSourcePastille = null;
			{
				vWD_sdSourcePastille = new WDSourceDonnees();
				((WDSourceDonnees) vWD_sdSourcePastille).setNomSource("sdSourcePastille");
				if (WDAPIHF.hExecuteRequeteSQL(vWD_sdSourcePastille,new WDChaineU("SELECT COUNT(IDAlerte) as NBPastille FROM ALERTE WHERE Lu = 0")).getBoolean())
				{

					if (WDAPIHF.hLitPremier(vWD_sdSourcePastille).getBoolean())
					{

						if (WDAPIHF.hTrouve(vWD_sdSourcePastille).getBoolean())
						{

							if (GWDPMonTitanMobile.vWD_MaNotifMessage.getProp(EWDPropriete.PROP_TITRE).opDiff(""))
							{
								WDAPINotification.notifSupprime(GWDPMonTitanMobile.vWD_MaNotifMessage);
								WDAPIVM.variableRAZ(GWDPMonTitanMobile.vWD_MaNotifMessage);
							}
							if (vWD_sdSourcePastille.get("NBPastille").opSup(0))
							{
								GWDPMonTitanMobile.vWD_MaNotifMessage.setProp(EWDPropriete.PROP_TITRE,"Notification non lue");
								if (vWD_sdSourcePastille.get("NBPastille").opEgal(1))
								{
									GWDPMonTitanMobile.vWD_MaNotifMessage.setProp(EWDPropriete.PROP_MESSAGE,new WDChaineU("Vous avez ").opPlus(vWD_sdSourcePastille.get("NBPastille")).opPlus(" notification non lue"));
								}
								else
								{
									GWDPMonTitanMobile.vWD_MaNotifMessage.setProp(EWDPropriete.PROP_MESSAGE,new WDChaineU("Vous avez ").opPlus(vWD_sdSourcePastille.get("NBPastille")).opPlus(" notifications non lues"));
								}
								GWDPMonTitanMobile.vWD_MaNotifMessage.setProp(EWDPropriete.PROP_ACTIVEAPPLICATION,true);
								WDAPINotification.notifAjoute(GWDPMonTitanMobile.vWD_MaNotifMessage);

							}
							return vWD_sdSourcePastille.get("NBPastille");
						}

					}

				}
				return new WDVoid("fWD_pastille");
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static void fWD_recupereNotifs()
	{
		initExecProcGlobale("R\u00e9cup\u00e8reNotifs");
		try
		{
			WDObjet vWD_schaineTokenTest = null, vWD_sMesNotifications = null, vWD_maNotif = null, vWD_i = null, vWD_machaineNotif = null, vWD_monTableauNotif = null, vWD_maPositionDebut = null, vWD_maPositionFin = null;
			{
				vWD_schaineTokenTest = new WDChaineU();
				vWD_sMesNotifications = new WDChaineA();
				vWD_maPositionDebut = new WDEntier4();
				vWD_maPositionFin = new WDEntier4();
				vWD_schaineTokenTest.setValeur(GWDPMonTitanMobile.vWD_TokenDevice);
				if (vWD_schaineTokenTest.opEgal(""))
				{
					GWDPMonTitanMobile.vWD_iIdentifiant.setValeur(1);
					vWD_i = new WDEntier4(1);
					{
						vWD_i.setValeur(1);
						while (vWD_i.opInfEgal(WDAPIChaine.taille(GWDPMonTitanMobile.vWD_schaineToken)))
						{
							{
								if (!GWDPMonTitanMobile.vWD_schaineToken.extraireSousChaine(vWD_i.getInt(),vWD_i.getInt()).opDans(new WDObjet[]{new WDChaineU("1"),new WDChaineU("2"),new WDChaineU("3"),new WDChaineU("4"),new WDChaineU("5"),new WDChaineU("6"),new WDChaineU("7"),new WDChaineU("8"),new WDChaineU("9")}))
								{
									GWDPMonTitanMobile.vWD_sidentifiant.setValeur(GWDPMonTitanMobile.vWD_iIdentifiant);
									GWDPMonTitanMobile.vWD_schaineToken.extraireSousChaine(vWD_i.getInt(),vWD_i.getInt(),GWDPMonTitanMobile.vWD_sidentifiant);
									GWDPMonTitanMobile.vWD_iIdentifiant.opInc();
									if (GWDPMonTitanMobile.vWD_iIdentifiant.opEgal(10))
									{
										GWDPMonTitanMobile.vWD_iIdentifiant.setValeur(1);
									}
								}
								vWD_i.opInc();
							}
						}
					}
					{
						while (WDAPIChaine.taille(GWDPMonTitanMobile.vWD_schaineToken).opMod(3).opDiff(0))
						{
							GWDPMonTitanMobile.vWD_schaineToken.setValeur(GWDPMonTitanMobile.vWD_schaineToken.opPlus("1"));
						}
					}
					{
						WDObjet _WDExpBorneMax2 = new WDEntier4(WDAPIChaine.taille(GWDPMonTitanMobile.vWD_schaineToken));
						vWD_i.setValeur(1);
						while (vWD_i.opInfEgal(_WDExpBorneMax2))
						{
							{
								if (WDAPIChaine.val(GWDPMonTitanMobile.vWD_schaineToken.extraireSousChaine(vWD_i.getInt(),vWD_i.opPlus(2).getInt())).opSup(255))
								{
									GWDPMonTitanMobile.vWD_schaineToken.extraireSousChaine(vWD_i.getInt(),vWD_i.getInt(),new WDChaineU("1"));
								}
								vWD_i.setValeur(vWD_i.opPlus(3));
							}
						}
					}
					GWDPMonTitanMobile.vWD_TokenDevice.setValeur(GWDPMonTitanMobile.vWD_schaineToken);
				}

				vWD_maNotif = new GWDCstStructureNotif();
				vWD_monTableauNotif = new WDTableauSimple(1,new int[]{0},0,new IWDAllocateur() {
					public WDObjet creerInstance() {
						return new GWDCstStructureNotif();
					}
					public Class getClasseWD() {
						return GWDCstStructureNotif.class;
					}
					public int getTypeWL(){
						return 36;
					}
					public boolean isDynamique(){
						return false;
					}
				});
				WDVariableHTTP.getIgnoreErreur().setValeur(0);
				if (WDAPIHttp.HTTPRequete(new WDChaineU("https://update.pushserver.example/NOMADE/pairage.php?GetPush&token=").opPlus(GWDPMonTitanMobile.vWD_TokenDevice).opPlus("&new").getString()).getBoolean())
				{

					vWD_sMesNotifications.setValeur(WDAPIHttp.HTTPDonneResultat());

					IWDParcours parcours_0=null;
					try
					{
						vWD_machaineNotif=new WDChaineU();
						parcours_0= WDParcoursSousChaine.pourTout(vWD_machaineNotif,null,null,vWD_sMesNotifications,"|",2);
						while (parcours_0.testParcours()) 
						{
							if ((parcours_0.getVariableParcours().opDiff("") & parcours_0.getVariableParcours().opDiff("\u0004")) )
							{
								{
									vWD_maPositionDebut.setValeur(WDAPIChaine.position(parcours_0.getVariableParcours(),new WDChaineU("<titre>")).opPlus(7));
									vWD_maPositionFin.setValeur(WDAPIChaine.position(parcours_0.getVariableParcours(),new WDChaineU("</titre>")).opMoins(1));
									if ((vWD_maPositionDebut.opSup(0) & vWD_maPositionFin.opSup(0) & vWD_maPositionDebut.opPlus(1).opDiff(vWD_maPositionFin) & vWD_maPositionFin.opSup(vWD_maPositionDebut)) != false)
									{
										vWD_maNotif.checkType(GWDCstStructureNotif.class).mWD_Titre.setValeur(parcours_0.getVariableParcours().extraireSousChaine(vWD_maPositionDebut.getInt(),vWD_maPositionFin.getInt()));
	}
									else 
									{
										vWD_maNotif.checkType(GWDCstStructureNotif.class).mWD_Titre.setValeur("");
	}

									vWD_maNotif.checkType(GWDCstStructureNotif.class).mWD_Contenue.setValeur(parcours_0.getVariableParcours().extraireSousChaine(1,WDAPIChaine.taille(parcours_0.getVariableParcours()).getInt()));

									vWD_maPositionDebut.setValeur(WDAPIChaine.position(parcours_0.getVariableParcours(),new WDChaineU("<tel>")).opPlus(5));
									vWD_maPositionFin.setValeur(WDAPIChaine.position(parcours_0.getVariableParcours(),new WDChaineU("</tel>")).opMoins(1));
									if ((vWD_maPositionDebut.opSup(0) & vWD_maPositionFin.opSup(0) & vWD_maPositionDebut.opPlus(1).opDiff(vWD_maPositionFin) & vWD_maPositionFin.opSup(vWD_maPositionDebut)) != false)
									{
										vWD_maNotif.checkType(GWDCstStructureNotif.class).mWD_Tel.setValeur(parcours_0.getVariableParcours().extraireSousChaine(vWD_maPositionDebut.getInt(),vWD_maPositionFin.getInt()));
	}
									else 
									{
										vWD_maNotif.checkType(GWDCstStructureNotif.class).mWD_Tel.setValeur("");
	}

									vWD_maPositionDebut.setValeur(WDAPIChaine.position(parcours_0.getVariableParcours(),new WDChaineU("<dateHeure>")).opPlus(11));
									vWD_maPositionFin.setValeur(WDAPIChaine.position(parcours_0.getVariableParcours(),new WDChaineU("</dateHeure>")).opMoins(1));
									if ((vWD_maPositionDebut.opSup(0) & vWD_maPositionFin.opSup(0) & vWD_maPositionDebut.opPlus(1).opDiff(vWD_maPositionFin) & vWD_maPositionFin.opSup(vWD_maPositionDebut)) != false)
									{
										vWD_maNotif.checkType(GWDCstStructureNotif.class).mWD_DateHeure.setValeur(WDAPIChaine.gauche(parcours_0.getVariableParcours().extraireSousChaine(vWD_maPositionDebut.getInt(),vWD_maPositionFin.getInt()),12));
	}
									else 
									{
										vWD_maNotif.checkType(GWDCstStructureNotif.class).mWD_DateHeure.setValeur("");
	}
									WDAPITableau.tableauAjoute(vWD_monTableauNotif,vWD_maNotif);
}
							
	}
					}
					}
finally
					{
						if (parcours_0!=null) parcours_0.finParcours();
	}

					{
						vWD_i = new WDEntier4(1);
						{
							WDObjet _WDExpBorneMax4 = new WDEntier4(WDAPITableau.tableauOccurrence(vWD_monTableauNotif));
							vWD_i.setValeur(1);
							while (vWD_i.opInfEgal(_WDExpBorneMax4))
							{
								{
									vWD_maNotif.setValeur(vWD_monTableauNotif.get(vWD_i));
									if (WDAPIDate.heureValide(WDAPIChaine.droite(vWD_maNotif.checkType(GWDCstStructureNotif.class).mWD_DateHeure,4)).getBoolean() || !WDAPIDate.dateValide(WDAPIChaine.gauche(vWD_maNotif.checkType(GWDCstStructureNotif.class).mWD_DateHeure,8)).getBoolean())
									{
										WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("alerte"));
										WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("titre").setValeur(vWD_maNotif.checkType(GWDCstStructureNotif.class).mWD_Titre);
										WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("alerte").setValeur(vWD_maNotif.checkType(GWDCstStructureNotif.class).mWD_Contenue);
										WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("datereception").setValeur(WDAPIChaine.gauche(vWD_maNotif.checkType(GWDCstStructureNotif.class).mWD_DateHeure,8));
										WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("heurereception").setValeur(WDAPIChaine.droite(vWD_maNotif.checkType(GWDCstStructureNotif.class).mWD_DateHeure,4));
										WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("lu").setValeur(false);
										if (!WDAPIDate.dateValide(WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("datereception")).getBoolean())
										{
											WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("datereception").setValeur(WDAPIDate.dateSys());
	}
										if (!WDAPIDate.heureValide(WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("heurereception")).getBoolean())
										{
											WDAPIHF.getFichierSansCasseNiAccent("alerte").getRubriqueSansCasseNiAccent("heurereception").setValeur(WDAPIDate.heureSys());
	}

										WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("alerte"));
	}
									vWD_i.opInc();
	}
							}
	}
					}
				}
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static void fWD_notificationCount()
	{
		initExecProcGlobale("NotificationCount");
		try
		{
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static WDObjet fWD_extractionAlerte(WDObjet chaine,WDObjet vWD_p_ChampsAExtraire)
	{
		initExecProcGlobale("extractionAlerte");
		try
		{
			{
				WDObjet vWD_maPositionDebut = new WDEntier4();
				WDObjet vWD_maPositionFin = new WDEntier4();
				vWD_maPositionDebut.setValeur(0);
				vWD_maPositionFin.setValeur(0);

				WDObjet _WDExpSelon0 = vWD_p_ChampsAExtraire;
				if (_WDExpSelon0.opEgal("Alerte"))
				{
					vWD_maPositionDebut.setValeur(WDAPIChaine.position(chaine,new WDChaineU("<alerte>")).opPlus(8));
					vWD_maPositionFin.setValeur(WDAPIChaine.position(chaine,new WDChaineU("</alerte>")).opMoins(1));
					if ((vWD_maPositionDebut.opSup(0) & vWD_maPositionFin.opSup(0) & vWD_maPositionDebut.opPlus(1).opDiff(vWD_maPositionFin) & vWD_maPositionFin.opSup(vWD_maPositionDebut)) != false)
					{
						return chaine.extraireSousChaine(vWD_maPositionDebut.getInt(),vWD_maPositionFin.getInt());
}
					else 
					{
						return chaine;
	}
	}
				if (_WDExpSelon0.opEgal("Titre"))
				{
					vWD_maPositionDebut.setValeur(WDAPIChaine.position(chaine,new WDChaineU("<titre>")).opPlus(7));
					vWD_maPositionFin.setValeur(WDAPIChaine.position(chaine,new WDChaineU("</titre>")).opMoins(1));
					if ((vWD_maPositionDebut.opSup(0) & vWD_maPositionFin.opSup(0) & vWD_maPositionDebut.opPlus(1).opDiff(vWD_maPositionFin) & vWD_maPositionFin.opSup(vWD_maPositionDebut)) != false)
					{
						return chaine.extraireSousChaine(vWD_maPositionDebut.getInt(),vWD_maPositionFin.getInt());
}
					else 
					{
						return chaine;
	}
	}
				return new WDVoid("fWD_extractionAlerte");
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static void fWD_creerFichierDonnees()
	{
		initExecProcGlobale("Cr\u00e9erFichierDonnees");
		try
		{

		}
		finally
		{
			finExecProcGlobale();
		}
	}
}
