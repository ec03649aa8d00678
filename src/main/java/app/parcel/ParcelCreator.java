package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.c_2;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.GithubAuthCredential;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.PlayGamesAuthCredential;
import com.google.firebase.auth.zzan;
import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.crashreport.common.info.PlugInBean;
import com.tencent.bugly.crashreport.common.strategy.StrategyBean;
import com.tencent.bugly.crashreport.crash.CrashDetailBean;

import safeparcel.ParcelReadException;
import util.StringFormatter;

import java.util.ArrayList;
import java.util.HashSet;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                int transferEnd = c_2.o0(parcel);
                HashSet transferIndicators = new HashSet();
                int transferVersion = 0;
                String transferAccountType = null;
                byte[] transferBytes = null;
                PendingIntent transferIntent = null;
                DeviceMetaData transferMetaData = null;
                int transferStatus = 0;
                while (parcel.dataPosition() < transferEnd) {
                    int transferHeader = parcel.readInt();
                    switch ((char) transferHeader) {
                        case 1:
                            transferVersion = c_2.W(transferHeader, parcel);
                            transferIndicators.add(1);
                            continue;
                        case 2:
                            transferAccountType = c_2.p(transferHeader, parcel);
                            transferIndicators.add(2);
                            continue;
                        case 3:
                            transferStatus = c_2.W(transferHeader, parcel);
                            transferIndicators.add(3);
                            continue;
                        case 4:
                            transferBytes = c_2.l(transferHeader, parcel);
                            transferIndicators.add(4);
                            continue;
                        case 5:
                            transferIntent = (PendingIntent) c_2.o(transferHeader, parcel, PendingIntent.CREATOR);
                            transferIndicators.add(5);
                            continue;
                        case 6:
                            transferMetaData = (DeviceMetaData) c_2.o(transferHeader, parcel, DeviceMetaData.CREATOR);
                            transferIndicators.add(6);
                            continue;
                        default:
                            c_2.g0(transferHeader, parcel);
                            break;
                    }
                }
                if (parcel.dataPosition() == transferEnd) {
                    return new zzw(transferIndicators, transferVersion, transferAccountType, transferStatus, transferBytes, transferIntent, transferMetaData);
                }
                throw new ParcelReadException(StringFormatter.concat(transferEnd, "Overread allowed size end="), parcel);
            case 1:
                int metaEnd = c_2.o0(parcel);
                int metaVersion = 0;
                long metaTimestamp = 0;
                boolean metaFlag = false;
                boolean metaOtherFlag = false;
                while (parcel.dataPosition() < metaEnd) {
                    int metaHeader = parcel.readInt();
                    char metaField = (char) metaHeader;
                    if (metaField != 1) {
                        if (metaField != 2) {
                            if (metaField != 3) {
                                if (metaField != 4) {
                                    c_2.g0(metaHeader, parcel);
                                } else {
                                    metaOtherFlag = c_2.U(metaHeader, parcel);
                                }
                            } else {
                                metaTimestamp = c_2.Y(metaHeader, parcel);
                            }
                        } else {
                            metaFlag = c_2.U(metaHeader, parcel);
                        }
                    } else {
                        metaVersion = c_2.W(metaHeader, parcel);
                    }
                }
                c_2.w(metaEnd, parcel);
                return new DeviceMetaData(metaVersion, metaFlag, metaTimestamp, metaOtherFlag);
            case 2:
                int requestEnd = c_2.o0(parcel);
                ArrayList requestScopes = null;
                String requestServerClientId = null;
                boolean requestOfflineAccess = false;
                boolean requestForceRefresh = false;
                Account requestAccount = null;
                String requestHostedDomain = null;
                String requestSessionId = null;
                boolean requestOption = false;
                Bundle requestExtras = null;
                while (parcel.dataPosition() < requestEnd) {
                    int requestHeader = parcel.readInt();
                    switch ((char) requestHeader) {
                        case 1:
                            requestScopes = c_2.s(requestHeader, parcel, Scope.CREATOR);
                            break;
                        case 2:
                            requestServerClientId = c_2.p(requestHeader, parcel);
                            break;
                        case 3:
                            requestOfflineAccess = c_2.U(requestHeader, parcel);
                            break;
                        case 4:
                            requestForceRefresh = c_2.U(requestHeader, parcel);
                            break;
                        case 5:
                            requestAccount = (Account) c_2.o(requestHeader, parcel, Account.CREATOR);
                            break;
                        case 6:
                            requestHostedDomain = c_2.p(requestHeader, parcel);
                            break;
                        case 7:
                            requestSessionId = c_2.p(requestHeader, parcel);
                            break;
                        case '\b':
                            requestOption = c_2.U(requestHeader, parcel);
                            break;
                        case '\t':
                            requestExtras = c_2.k(requestHeader, parcel);
                            break;
                        default:
                            c_2.g0(requestHeader, parcel);
                            break;
                    }
                }
                c_2.w(requestEnd, parcel);
                return new AuthorizationRequest(requestScopes, requestServerClientId, requestOfflineAccess, requestForceRefresh, requestAccount, requestHostedDomain, requestSessionId, requestOption, requestExtras);
            case 3:
                int resultEnd = c_2.o0(parcel);
                String resultServerAuthCode = null;
                String resultAccessToken = null;
                String resultIdToken = null;
                ArrayList resultScopes = null;
                GoogleSignInAccount resultAccount = null;
                PendingIntent resultIntent = null;
                while (parcel.dataPosition() < resultEnd) {
                    int resultHeader = parcel.readInt();
                    switch ((char) resultHeader) {
                        case 1:
                            resultServerAuthCode = c_2.p(resultHeader, parcel);
                            break;
                        case 2:
                            resultAccessToken = c_2.p(resultHeader, parcel);
                            break;
                        case 3:
                            resultIdToken = c_2.p(resultHeader, parcel);
                            break;
                        case 4:
                            resultScopes = c_2.q(resultHeader, parcel);
                            break;
                        case 5:
                            resultAccount = (GoogleSignInAccount) c_2.o(resultHeader, parcel, GoogleSignInAccount.CREATOR);
                            break;
                        case 6:
                            resultIntent = (PendingIntent) c_2.o(resultHeader, parcel, PendingIntent.CREATOR);
                            break;
                        default:
                            c_2.g0(resultHeader, parcel);
                            break;
                    }
                }
                c_2.w(resultEnd, parcel);
                return new AuthorizationResult(resultServerAuthCode, resultAccessToken, resultIdToken, resultScopes, resultAccount, resultIntent);
            case 4:
                int beginEnd = c_2.o0(parcel);
                PendingIntent beginIntent = null;
                while (parcel.dataPosition() < beginEnd) {
                    int beginHeader = parcel.readInt();
                    if (((char) beginHeader) != 1) {
                        c_2.g0(beginHeader, parcel);
                    } else {
                        beginIntent = (PendingIntent) c_2.o(beginHeader, parcel, PendingIntent.CREATOR);
                    }
                }
                c_2.w(beginEnd, parcel);
                return new BeginSignInResult(beginIntent);
            case 5:
                int hintEnd = c_2.o0(parcel);
                int hintTheme = 0;
                while (parcel.dataPosition() < hintEnd) {
                    int hintHeader = parcel.readInt();
                    if (((char) hintHeader) != 1) {
                        c_2.g0(hintHeader, parcel);
                    } else {
                        hintTheme = c_2.W(hintHeader, parcel);
                    }
                }
                c_2.w(hintEnd, parcel);
                return new GetPhoneNumberHintIntentRequest(hintTheme);
            case 6:
                int intentEnd = c_2.o0(parcel);
                boolean intentFlag = false;
                int intentTheme = 0;
                String intentClientId = null;
                String intentHint = null;
                String intentSessionId = null;
                String intentNonce = null;
                while (parcel.dataPosition() < intentEnd) {
                    int intentHeader = parcel.readInt();
                    switch ((char) intentHeader) {
                        case 1:
                            intentClientId = c_2.p(intentHeader, parcel);
                            break;
                        case 2:
                            intentHint = c_2.p(intentHeader, parcel);
                            break;
                        case 3:
                            intentSessionId = c_2.p(intentHeader, parcel);
                            break;
                        case 4:
                            intentNonce = c_2.p(intentHeader, parcel);
                            break;
                        case 5:
                            intentFlag = c_2.U(intentHeader, parcel);
                            break;
                        case 6:
                            intentTheme = c_2.W(intentHeader, parcel);
                            break;
                        default:
                            c_2.g0(intentHeader, parcel);
                            break;
                    }
                }
                c_2.w(intentEnd, parcel);
                return new GetSignInIntentRequest(intentClientId, intentHint, intentSessionId, intentNonce, intentFlag, intentTheme);
            case 7:
                int linkEnd = c_2.o0(parcel);
                String linkServiceId = null;
                String linkTokenType = null;
                ArrayList linkScopes = null;
                String linkSessionId = null;
                PendingIntent linkIntent = null;
                int linkTheme = 0;
                while (parcel.dataPosition() < linkEnd) {
                    int linkHeader = parcel.readInt();
                    switch ((char) linkHeader) {
                        case 1:
                            linkIntent = (PendingIntent) c_2.o(linkHeader, parcel, PendingIntent.CREATOR);
                            break;
                        case 2:
                            linkServiceId = c_2.p(linkHeader, parcel);
                            break;
                        case 3:
                            linkTokenType = c_2.p(linkHeader, parcel);
                            break;
                        case 4:
                            linkScopes = c_2.q(linkHeader, parcel);
                            break;
                        case 5:
                            linkSessionId = c_2.p(linkHeader, parcel);
                            break;
                        case 6:
                            linkTheme = c_2.W(linkHeader, parcel);
                            break;
                        default:
                            c_2.g0(linkHeader, parcel);
                            break;
                    }
                }
                c_2.w(linkEnd, parcel);
                return new SaveAccountLinkingTokenRequest(linkIntent, linkServiceId, linkTokenType, linkScopes, linkSessionId, linkTheme);
            case 8:
                int linkResultEnd = c_2.o0(parcel);
                PendingIntent linkResultIntent = null;
                while (parcel.dataPosition() < linkResultEnd) {
                    int linkResultHeader = parcel.readInt();
                    if (((char) linkResultHeader) != 1) {
                        c_2.g0(linkResultHeader, parcel);
                    } else {
                        linkResultIntent = (PendingIntent) c_2.o(linkResultHeader, parcel, PendingIntent.CREATOR);
                    }
                }
                c_2.w(linkResultEnd, parcel);
                return new SaveAccountLinkingTokenResult(linkResultIntent);
            case 9:
                int saveEnd = c_2.o0(parcel);
                SignInPassword savePassword = null;
                String saveSessionId = null;
                int saveTheme = 0;
                while (parcel.dataPosition() < saveEnd) {
                    int saveHeader = parcel.readInt();
                    char saveField = (char) saveHeader;
                    if (saveField != 1) {
                        if (saveField != 2) {
                            if (saveField != 3) {
                                c_2.g0(saveHeader, parcel);
                            } else {
                                saveTheme = c_2.W(saveHeader, parcel);
                            }
                        } else {
                            saveSessionId = c_2.p(saveHeader, parcel);
                        }
                    } else {
                        savePassword = (SignInPassword) c_2.o(saveHeader, parcel, SignInPassword.CREATOR);
                    }
                }
                c_2.w(saveEnd, parcel);
                return new SavePasswordRequest(savePassword, saveSessionId, saveTheme);
            case 10:
                int saveResultEnd = c_2.o0(parcel);
                PendingIntent saveResultIntent = null;
                while (parcel.dataPosition() < saveResultEnd) {
                    int saveResultHeader = parcel.readInt();
                    if (((char) saveResultHeader) != 1) {
                        c_2.g0(saveResultHeader, parcel);
                    } else {
                        saveResultIntent = (PendingIntent) c_2.o(saveResultHeader, parcel, PendingIntent.CREATOR);
                    }
                }
                c_2.w(saveResultEnd, parcel);
                return new SavePasswordResult(saveResultIntent);
            case 11:
                int credentialEnd = c_2.o0(parcel);
                String credentialId = null;
                String credentialDisplayName = null;
                String credentialGivenName = null;
                String credentialFamilyName = null;
                Uri credentialPhotoUri = null;
                String credentialPassword = null;
                String credentialIdToken = null;
                String credentialPhoneNumber = null;
                PublicKeyCredential credentialPublicKey = null;
                while (parcel.dataPosition() < credentialEnd) {
                    int credentialHeader = parcel.readInt();
                    switch ((char) credentialHeader) {
                        case 1:
                            credentialId = c_2.p(credentialHeader, parcel);
                            break;
                        case 2:
                            credentialDisplayName = c_2.p(credentialHeader, parcel);
                            break;
                        case 3:
                            credentialGivenName = c_2.p(credentialHeader, parcel);
                            break;
                        case 4:
                            credentialFamilyName = c_2.p(credentialHeader, parcel);
                            break;
                        case 5:
                            credentialPhotoUri = (Uri) c_2.o(credentialHeader, parcel, Uri.CREATOR);
                            break;
                        case 6:
                            credentialPassword = c_2.p(credentialHeader, parcel);
                            break;
                        case 7:
                            credentialIdToken = c_2.p(credentialHeader, parcel);
                            break;
                        case '\b':
                            credentialPhoneNumber = c_2.p(credentialHeader, parcel);
                            break;
                        case '\t':
                            credentialPublicKey = (PublicKeyCredential) c_2.o(credentialHeader, parcel, PublicKeyCredential.CREATOR);
                            break;
                        default:
                            c_2.g0(credentialHeader, parcel);
                            break;
                    }
                }
                c_2.w(credentialEnd, parcel);
                return new SignInCredential(credentialId, credentialDisplayName, credentialGivenName, credentialFamilyName, credentialPhotoUri, credentialPassword, credentialIdToken, credentialPhoneNumber, credentialPublicKey);
            case 12:
                int passwordEnd = c_2.o0(parcel);
                String passwordId = null;
                String passwordValue = null;
                while (parcel.dataPosition() < passwordEnd) {
                    int passwordHeader = parcel.readInt();
                    char passwordField = (char) passwordHeader;
                    if (passwordField != 1) {
                        if (passwordField != 2) {
                            c_2.g0(passwordHeader, parcel);
                        } else {
                            passwordValue = c_2.p(passwordHeader, parcel);
                        }
                    } else {
                        passwordId = c_2.p(passwordHeader, parcel);
                    }
                }
                c_2.w(passwordEnd, parcel);
                return new SignInPassword(passwordId, passwordValue);
            case 13:
                return new UserInfoBean(parcel);
            case 14:
                return new PlugInBean(parcel);
            case 15:
                int proxyEnd = c_2.o0(parcel);
                String proxyUrl = null;
                byte[] proxyBody = null;
                Bundle proxyExtras = null;
                long proxyTimeout = 0;
                int proxyVersion = 0;
                int proxyMethod = 0;
                while (parcel.dataPosition() < proxyEnd) {
                    int proxyHeader = parcel.readInt();
                    char proxyField = (char) proxyHeader;
                    if (proxyField != 1) {
                        if (proxyField != 2) {
                            if (proxyField != 3) {
                                if (proxyField != 4) {
                                    if (proxyField != 5) {
                                        if (proxyField != 1000) {
                                            c_2.g0(proxyHeader, parcel);
                                        } else {
                                            proxyVersion = c_2.W(proxyHeader, parcel);
                                        }
                                    } else {
                                        proxyExtras = c_2.k(proxyHeader, parcel);
                                    }
                                } else {
                                    proxyBody = c_2.l(proxyHeader, parcel);
                                }
                            } else {
                                proxyTimeout = c_2.Y(proxyHeader, parcel);
                            }
                        } else {
                            proxyMethod = c_2.W(proxyHeader, parcel);
                        }
                    } else {
                        proxyUrl = c_2.p(proxyHeader, parcel);
                    }
                }
                c_2.w(proxyEnd, parcel);
                return new ProxyRequest(proxyVersion, proxyUrl, proxyMethod, proxyTimeout, proxyBody, proxyExtras);
            case 16:
                int responseEnd = c_2.o0(parcel);
                PendingIntent responseIntent = null;
                Bundle responseExtras = null;
                byte[] responseBody = null;
                int responseVersion = 0;
                int responseGoogleCode = 0;
                int responseStatus = 0;
                while (parcel.dataPosition() < responseEnd) {
                    int responseHeader = parcel.readInt();
                    char responseField = (char) responseHeader;
                    if (responseField != 1) {
                        if (responseField != 2) {
                            if (responseField != 3) {
                                if (responseField != 4) {
                                    if (responseField != 5) {
                                        if (responseField != 1000) {
                                            c_2.g0(responseHeader, parcel);
                                        } else {
                                            responseVersion = c_2.W(responseHeader, parcel);
                                        }
                                    } else {
                                        responseBody = c_2.l(responseHeader, parcel);
                                    }
                                } else {
                                    responseExtras = c_2.k(responseHeader, parcel);
                                }
                            } else {
                                responseStatus = c_2.W(responseHeader, parcel);
                            }
                        } else {
                            responseIntent = (PendingIntent) c_2.o(responseHeader, parcel, PendingIntent.CREATOR);
                        }
                    } else {
                        responseGoogleCode = c_2.W(responseHeader, parcel);
                    }
                }
                c_2.w(responseEnd, parcel);
                return new ProxyResponse(responseVersion, responseGoogleCode, responseIntent, responseStatus, responseExtras, responseBody);
            case 17:
                return new StrategyBean(parcel);
            case 18:
                return new CrashDetailBean(parcel);
            case 19:
                int extensionEnd = c_2.o0(parcel);
                int extensionType = 0;
                Bundle extensionBundle = null;
                int extensionVersion = 0;
                while (parcel.dataPosition() < extensionEnd) {
                    int extensionHeader = parcel.readInt();
                    char extensionField = (char) extensionHeader;
                    if (extensionField != 1) {
                        if (extensionField != 2) {
                            if (extensionField != 3) {
                                c_2.g0(extensionHeader, parcel);
                            } else {
                                extensionBundle = c_2.k(extensionHeader, parcel);
                            }
                        } else {
                            extensionType = c_2.W(extensionHeader, parcel);
                        }
                    } else {
                        extensionVersion = c_2.W(extensionHeader, parcel);
                    }
                }
                c_2.w(extensionEnd, parcel);
                return new GoogleSignInOptionsExtensionParcelable(extensionVersion, extensionType, extensionBundle);
            case 20:
                int configEnd = c_2.o0(parcel);
                String configPackageName = null;
                GoogleSignInOptions configOptions = null;
                while (parcel.dataPosition() < configEnd) {
                    int configHeader = parcel.readInt();
                    char configField = (char) configHeader;
                    if (configField != 2) {
                        if (configField != 5) {
                            c_2.g0(configHeader, parcel);
                        } else {
                            configOptions = (GoogleSignInOptions) c_2.o(configHeader, parcel, GoogleSignInOptions.CREATOR);
                        }
                    } else {
                        configPackageName = c_2.p(configHeader, parcel);
                    }
                }
                c_2.w(configEnd, parcel);
                return new SignInConfiguration(configPackageName, configOptions);
            case 21:
                int connectionEnd = c_2.o0(parcel);
                PendingIntent connectionIntent = null;
                int connectionVersion = 0;
                int connectionStatus = 0;
                String connectionMessage = null;
                while (parcel.dataPosition() < connectionEnd) {
                    int connectionHeader = parcel.readInt();
                    char connectionField = (char) connectionHeader;
                    if (connectionField != 1) {
                        if (connectionField != 2) {
                            if (connectionField != 3) {
                                if (connectionField != 4) {
                                    c_2.g0(connectionHeader, parcel);
                                } else {
                                    connectionMessage = c_2.p(connectionHeader, parcel);
                                }
                            } else {
                                connectionIntent = (PendingIntent) c_2.o(connectionHeader, parcel, PendingIntent.CREATOR);
                            }
                        } else {
                            connectionStatus = c_2.W(connectionHeader, parcel);
                        }
                    } else {
                        connectionVersion = c_2.W(connectionHeader, parcel);
                    }
                }
                c_2.w(connectionEnd, parcel);
                return new ConnectionResult(connectionVersion, connectionStatus, connectionIntent, connectionMessage);
            case 22:
                int featureEnd = c_2.o0(parcel);
                long featureVersion = -1;
                int featureOldVersion = 0;
                String featureName = null;
                while (parcel.dataPosition() < featureEnd) {
                    int featureHeader = parcel.readInt();
                    char featureField = (char) featureHeader;
                    if (featureField != 1) {
                        if (featureField != 2) {
                            if (featureField != 3) {
                                c_2.g0(featureHeader, parcel);
                            } else {
                                featureVersion = c_2.Y(featureHeader, parcel);
                            }
                        } else {
                            featureOldVersion = c_2.W(featureHeader, parcel);
                        }
                    } else {
                        featureName = c_2.p(featureHeader, parcel);
                    }
                }
                c_2.w(featureEnd, parcel);
                return new Feature(featureOldVersion, featureName, featureVersion);
            case 23:
                int settingsEnd = c_2.o0(parcel);
                String settingsUrl = null;
                String settingsIosBundle = null;
                String settingsIosAppStoreId = null;
                String settingsAndroidPackage = null;
                String settingsMinimumVersion = null;
                String settingsLocale = null;
                String settingsLinkDomain = null;
                String settingsHostingDomain = null;
                boolean settingsInstallApp = false;
                boolean settingsHandleInApp = false;
                int settingsRequestType = 0;
                while (parcel.dataPosition() < settingsEnd) {
                    int settingsHeader = parcel.readInt();
                    switch ((char) settingsHeader) {
                        case 1:
                            settingsUrl = c_2.p(settingsHeader, parcel);
                            break;
                        case 2:
                            settingsIosBundle = c_2.p(settingsHeader, parcel);
                            break;
                        case 3:
                            settingsIosAppStoreId = c_2.p(settingsHeader, parcel);
                            break;
                        case 4:
                            settingsAndroidPackage = c_2.p(settingsHeader, parcel);
                            break;
                        case 5:
                            settingsInstallApp = c_2.U(settingsHeader, parcel);
                            break;
                        case 6:
                            settingsMinimumVersion = c_2.p(settingsHeader, parcel);
                            break;
                        case 7:
                            settingsHandleInApp = c_2.U(settingsHeader, parcel);
                            break;
                        case '\b':
                            settingsLocale = c_2.p(settingsHeader, parcel);
                            break;
                        case '\t':
                            settingsRequestType = c_2.W(settingsHeader, parcel);
                            break;
                        case '\n':
                            settingsLinkDomain = c_2.p(settingsHeader, parcel);
                            break;
                        case 11:
                            settingsHostingDomain = c_2.p(settingsHeader, parcel);
                            break;
                        default:
                            c_2.g0(settingsHeader, parcel);
                            break;
                    }
                }
                c_2.w(settingsEnd, parcel);
                return new ActionCodeSettings(settingsUrl, settingsIosBundle, settingsIosAppStoreId, settingsAndroidPackage, settingsInstallApp, settingsMinimumVersion, settingsHandleInApp, settingsLocale, settingsRequestType, settingsLinkDomain, settingsHostingDomain);
            case 24:
                int githubEnd = c_2.o0(parcel);
                String githubToken = null;
                while (parcel.dataPosition() < githubEnd) {
                    int githubHeader = parcel.readInt();
                    if (((char) githubHeader) != '\u0001') {
                        c_2.g0(githubHeader, parcel);
                    } else {
                        githubToken = c_2.p(githubHeader, parcel);
                    }
                }
                c_2.w(githubEnd, parcel);
                return new GithubAuthCredential(githubToken);
            case 25:
                int googleEnd = c_2.o0(parcel);
                String googleIdToken = null;
                String googleAccessToken = null;
                while (parcel.dataPosition() < googleEnd) {
                    int googleHeader = parcel.readInt();
                    char googleField = (char) googleHeader;
                    if (googleField != 1) {
                        if (googleField != 2) {
                            c_2.g0(googleHeader, parcel);
                        } else {
                            googleAccessToken = c_2.p(googleHeader, parcel);
                        }
                    } else {
                        googleIdToken = c_2.p(googleHeader, parcel);
                    }
                }
                c_2.w(googleEnd, parcel);
                return new GoogleAuthCredential(googleIdToken, googleAccessToken);
            case 26:
                int infoEnd = c_2.o0(parcel);
                String infoValue = null;
                String infoDetail = null;
                String infoExtra = null;
                while (parcel.dataPosition() < infoEnd) {
                    int infoHeader = parcel.readInt();
                    char infoField = (char) infoHeader;
                    if (infoField != 1) {
                        if (infoField != 2) {
                            if (infoField != 3) {
                                c_2.g0(infoHeader, parcel);
                            } else {
                                infoExtra = c_2.p(infoHeader, parcel);
                            }
                        } else {
                            infoDetail = c_2.p(infoHeader, parcel);
                        }
                    } else {
                        infoValue = c_2.p(infoHeader, parcel);
                    }
                }
                c_2.w(infoEnd, parcel);
                return new zzan(infoValue, infoDetail, infoExtra);
            case 27:
                int phoneEnd = c_2.o0(parcel);
                String phoneSessionInfo = null;
                String phoneSmsCode = null;
                String phoneNumber = null;
                String phoneTemporaryProof = null;
                boolean phoneAutoCreate = false;
                while (parcel.dataPosition() < phoneEnd) {
                    int phoneHeader = parcel.readInt();
                    char phoneField = (char) phoneHeader;
                    if (phoneField != 1) {
                        if (phoneField != 2) {
                            if (phoneField != 4) {
                                if (phoneField != 5) {
                                    if (phoneField != 6) {
                                        c_2.g0(phoneHeader, parcel);
                                    } else {
                                        phoneTemporaryProof = c_2.p(phoneHeader, parcel);
                                    }
                                } else {
                                    phoneAutoCreate = c_2.U(phoneHeader, parcel);
                                }
                            } else {
                                phoneNumber = c_2.p(phoneHeader, parcel);
                            }
                        } else {
                            phoneSmsCode = c_2.p(phoneHeader, parcel);
                        }
                    } else {
                        phoneSessionInfo = c_2.p(phoneHeader, parcel);
                    }
                }
                c_2.w(phoneEnd, parcel);
                return new PhoneAuthCredential(phoneSessionInfo, phoneSmsCode, phoneNumber, phoneTemporaryProof, phoneAutoCreate);
            case 28:
                int factorEnd = c_2.o0(parcel);
                String factorUid = null;
                String factorDisplayName = null;
                String factorPhoneNumber = null;
                long factorEnrollmentTime = 0;
                while (parcel.dataPosition() < factorEnd) {
                    int factorHeader = parcel.readInt();
                    char factorField = (char) factorHeader;
                    if (factorField != 1) {
                        if (factorField != 2) {
                            if (factorField != 3) {
                                if (factorField != 4) {
                                    c_2.g0(factorHeader, parcel);
                                } else {
                                    factorPhoneNumber = c_2.p(factorHeader, parcel);
                                }
                            } else {
                                factorEnrollmentTime = c_2.Y(factorHeader, parcel);
                            }
                        } else {
                            factorDisplayName = c_2.p(factorHeader, parcel);
                        }
                    } else {
                        factorUid = c_2.p(factorHeader, parcel);
                    }
                }
                c_2.w(factorEnd, parcel);
                return new PhoneMultiFactorInfo(factorUid, factorDisplayName, factorPhoneNumber, factorEnrollmentTime);
            default:
                int playGamesEnd = c_2.o0(parcel);
                String playGamesAuthCode = null;
                while (parcel.dataPosition() < playGamesEnd) {
                    int playGamesHeader = parcel.readInt();
                    if (((char) playGamesHeader) != 1) {
                        c_2.g0(playGamesHeader, parcel);
                    } else {
                        playGamesAuthCode = c_2.p(playGamesHeader, parcel);
                    }
                }
                c_2.w(playGamesEnd, parcel);
                return new PlayGamesAuthCredential(playGamesAuthCode);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new zzw[size];
            case 1:
                return new DeviceMetaData[size];
            case 2:
                return new AuthorizationRequest[size];
            case 3:
                return new AuthorizationResult[size];
            case 4:
                return new BeginSignInResult[size];
            case 5:
                return new GetPhoneNumberHintIntentRequest[size];
            case 6:
                return new GetSignInIntentRequest[size];
            case 7:
                return new SaveAccountLinkingTokenRequest[size];
            case 8:
                return new SaveAccountLinkingTokenResult[size];
            case 9:
                return new SavePasswordRequest[size];
            case 10:
                return new SavePasswordResult[size];
            case 11:
                return new SignInCredential[size];
            case 12:
                return new SignInPassword[size];
            case 13:
                return new UserInfoBean[size];
            case 14:
                return new PlugInBean[size];
            case 15:
                return new ProxyRequest[size];
            case 16:
                return new ProxyResponse[size];
            case 17:
                return new StrategyBean[size];
            case 18:
                return new CrashDetailBean[size];
            case 19:
                return new GoogleSignInOptionsExtensionParcelable[size];
            case 20:
                return new SignInConfiguration[size];
            case 21:
                return new ConnectionResult[size];
            case 22:
                return new Feature[size];
            case 23:
                return new ActionCodeSettings[size];
            case 24:
                return new GithubAuthCredential[size];
            case 25:
                return new GoogleAuthCredential[size];
            case 26:
                return new zzan[size];
            case 27:
                return new PhoneAuthCredential[size];
            case 28:
                return new PhoneMultiFactorInfo[size];
            default:
                return new PlayGamesAuthCredential[size];
        }
    }
}
