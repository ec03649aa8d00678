package app.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.TextUtils;

import androidx.versionedparcelable.ParcelImpl;

import attachment.AttachmentParseException;
import com.bumptech.glide.c_2;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.Attachment;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzak;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.android.gms.internal.fido.zzgx;
import com.google.android.gms.internal.firebase_auth_api.zzahp;
import com.google.android.gms.internal.firebase_auth_api.zzahr;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FacebookAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.google.firebase.auth.TwitterAuthCredential;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.zze;

import transport.TransportParseException;

import java.util.ArrayList;

/**
 * Parcelable creator that builds one of several types, selected by {@code kind}.
 */
public final class KindedCreator implements Parcelable.Creator {
    public final int kind;

    public KindedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 28: {
                int end = c_2.o0(parcel);
                byte[] challenge = null;
                Double timeout = null;
                String rpId = null;
                ArrayList allowList = null;
                Integer requestId = null;
                TokenBinding tokenBinding = null;
                String userVerification = null;
                AuthenticationExtensions extensions = null;
                Long longRequestId = null;
                String extraString = null;
                ResultReceiver resultReceiver = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            challenge = c_2.l(header, parcel);
                            break;
                        case '\u0003':
                            timeout = c_2.V(header, parcel);
                            break;
                        case '\u0004':
                            rpId = c_2.p(header, parcel);
                            break;
                        case '\u0005':
                            allowList = c_2.s(header, parcel, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case '\u0006':
                            requestId = c_2.X(header, parcel);
                            break;
                        case '\u0007':
                            tokenBinding = (TokenBinding) c_2.o(header, parcel, TokenBinding.CREATOR);
                            break;
                        case '\b':
                            userVerification = c_2.p(header, parcel);
                            break;
                        case '\t':
                            extensions = (AuthenticationExtensions) c_2.o(header, parcel, AuthenticationExtensions.CREATOR);
                            break;
                        case '\n':
                            longRequestId = c_2.Z(header, parcel);
                            break;
                        case '\u000b':
                            extraString = c_2.p(header, parcel);
                            break;
                        case '\f':
                            resultReceiver = (ResultReceiver) c_2.o(header, parcel, ResultReceiver.CREATOR);
                            break;
                        default:
                            c_2.g0(header, parcel);
                            break;
                    }
                }
                c_2.w(end, parcel);
                return new PublicKeyCredentialRequestOptions(
                        challenge,
                        timeout,
                        rpId,
                        allowList,
                        requestId,
                        tokenBinding,
                        userVerification,
                        extensions,
                        longRequestId,
                        extraString,
                        resultReceiver
                );
            }
            case 27: {
                int end = c_2.o0(parcel);
                String type = null;
                Integer algorithm = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            type = c_2.p(header, parcel);
                            break;
                        case '\u0003':
                            algorithm = c_2.X(header, parcel);
                            break;
                        default:
                            c_2.g0(header, parcel);
                            break;
                    }
                }
                c_2.w(end, parcel);
                return new PublicKeyCredentialParameters(
                        type,
                        algorithm
                );
            }
            case 26: {
                int end = c_2.o0(parcel);
                String type = null;
                byte[] id = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            type = c_2.p(header, parcel);
                            break;
                        case '\u0003':
                            id = c_2.l(header, parcel);
                            break;
                        case '\u0004':
                            transports = c_2.s(header, parcel, Transport.CREATOR);
                            break;
                        default:
                            c_2.g0(header, parcel);
                            break;
                    }
                }
                c_2.w(end, parcel);
                return new PublicKeyCredentialDescriptor(
                        type,
                        id,
                        transports);
            }
            case 25: {
                int end = c_2.o0(parcel);
                String id = null;
                String type = null;
                byte[] rawId = null;
                AuthenticatorAttestationResponse attestationResponse = null;
                AuthenticatorAssertionResponse assertionResponse = null;
                AuthenticatorErrorResponse errorResponse = null;
                AuthenticationExtensionsClientOutputs clientOutputs = null;
                String attachment = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            id = c_2.p(header, parcel);
                            break;
                        case '\u0002':
                            type = c_2.p(header, parcel);
                            break;
                        case '\u0003':
                            rawId = c_2.l(header, parcel);
                            break;
                        case '\u0004':
                            attestationResponse = (AuthenticatorAttestationResponse) c_2.o(header, parcel, AuthenticatorAttestationResponse.CREATOR);
                            break;
                        case '\u0005':
                            assertionResponse = (AuthenticatorAssertionResponse) c_2.o(header, parcel, AuthenticatorAssertionResponse.CREATOR);
                            break;
                        case '\u0006':
                            errorResponse = (AuthenticatorErrorResponse) c_2.o(header, parcel, AuthenticatorErrorResponse.CREATOR);
                            break;
                        case '\u0007':
                            clientOutputs = (AuthenticationExtensionsClientOutputs) c_2.o(header, parcel, AuthenticationExtensionsClientOutputs.CREATOR);
                            break;
                        case '\b':
                            attachment = c_2.p(header, parcel);
                            break;
                        case '\t':
                            // Field 9 is read but not kept.
                            c_2.p(header, parcel);
                            break;
                        default:
                            c_2.g0(header, parcel);
                            break;
                    }
                }
                c_2.w(end, parcel);
                return new PublicKeyCredential(id, type, rawId, attestationResponse, assertionResponse, errorResponse, clientOutputs, attachment);
            }
            case 24: {
                int end = c_2.o0(parcel);
                PublicKeyCredentialRpEntity rpEntity = null;
                PublicKeyCredentialUserEntity userEntity = null;
                byte[] challenge = null;
                ArrayList parameters = null;
                Double timeout = null;
                ArrayList excludeList = null;
                AuthenticatorSelectionCriteria selectionCriteria = null;
                Integer requestId = null;
                TokenBinding tokenBinding = null;
                String attestation = null;
                AuthenticationExtensions extensions = null;
                String extraString = null;
                ResultReceiver resultReceiver = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            rpEntity = (PublicKeyCredentialRpEntity) c_2.o(header, parcel, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case '\u0003':
                            userEntity = (PublicKeyCredentialUserEntity) c_2.o(header, parcel, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case '\u0004':
                            challenge = c_2.l(header, parcel);
                            break;
                        case '\u0005':
                            parameters = c_2.s(header, parcel, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case '\u0006':
                            timeout = c_2.V(header, parcel);
                            break;
                        case '\u0007':
                            excludeList = c_2.s(header, parcel, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case '\b':
                            selectionCriteria = (AuthenticatorSelectionCriteria) c_2.o(header, parcel, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case '\t':
                            requestId = c_2.X(header, parcel);
                            break;
                        case '\n':
                            tokenBinding = (TokenBinding) c_2.o(header, parcel, TokenBinding.CREATOR);
                            break;
                        case '\u000b':
                            attestation = c_2.p(header, parcel);
                            break;
                        case '\f':
                            extensions = (AuthenticationExtensions) c_2.o(header, parcel, AuthenticationExtensions.CREATOR);
                            break;
                        case '\r':
                            extraString = c_2.p(header, parcel);
                            break;
                        case '\u000e':
                            resultReceiver = (ResultReceiver) c_2.o(header, parcel, ResultReceiver.CREATOR);
                            break;
                        default:
                            c_2.g0(header, parcel);
                            break;
                    }
                }
                c_2.w(end, parcel);
                return new PublicKeyCredentialCreationOptions(rpEntity, userEntity, challenge, parameters, timeout, excludeList, selectionCriteria, requestId, tokenBinding, attestation, extensions, extraString, resultReceiver);
            }
            case 23: {
                int end = c_2.o0(parcel);
                byte[][] byteArrays = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            int size = c_2.a0(header, parcel);
                            int start = parcel.dataPosition();
                            // An empty field resets the arrays read so far.
                            if (size == 0) {
                                byteArrays = null;
                                continue;
                            }
                            int count = parcel.readInt();
                            byteArrays = new byte[count][];
                            for (int index = 0; index < count; ++index) {
                                byteArrays[index] = parcel.createByteArray();
                            }
                            parcel.setDataPosition(start + size);
                            break;
                        default:
                            c_2.g0(header, parcel);
                            break;
                    }
                }
                c_2.w(end, parcel);
                return new zzak(byteArrays);
            }
            case 22: {
                int end = c_2.o0(parcel);
                int intValue = 0;
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        firstBytes = c_2.l(header, parcel);
                        continue;
                    }
                    if (field == '\u0002') {
                        secondBytes = c_2.l(header, parcel);
                        continue;
                    }
                    if (field == '\u0003') {
                        thirdBytes = c_2.l(header, parcel);
                        continue;
                    }
                    if (field == '\u0004') {
                        intValue = c_2.W(header, parcel);
                        continue;
                    }

                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                return new zzai(firstBytes == null ? null : zzgx.zzl(firstBytes, 0, firstBytes.length),
                        secondBytes == null ? null : zzgx.zzl(secondBytes, 0, secondBytes.length),
                        thirdBytes == null ? null : zzgx.zzl(thirdBytes, 0, thirdBytes.length),
                        intValue);
            }
            case 21: {
                int end = c_2.o0(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == '\u0001') {
                        text = c_2.p(header, parcel);
                        continue;
                    }

                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                return new zzag(text);
            }
            case 20: {
                int end = c_2.o0(parcel);
                boolean thirdPartyPayment = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == '\u0001') {
                        thirdPartyPayment = c_2.U(header, parcel);
                        continue;
                    }

                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                return new GoogleThirdPartyPaymentExtension(thirdPartyPayment);
            }
            case 19: {
                int end = c_2.o0(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == '\u0001') {
                        flag = c_2.U(header, parcel);
                        continue;
                    }

                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                return new zzad(flag);
            }
            case 18: {
                int end = c_2.o0(parcel);
                long value = 0L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == '\u0001') {
                        value = c_2.Y(header, parcel);
                        continue;
                    }

                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                return new zzab(value);
            }
            case 17: {
                int end = c_2.o0(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == '\u0001') {
                        flag = c_2.U(header, parcel);
                        continue;
                    }

                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                return new zzz(flag);
            }
            case 16: {
                try {
                    return Attachment.a(parcel.readString());
                }
                catch (AttachmentParseException exception) {
                    throw new RuntimeException(exception);
                }
            }
            case 15: {
                try {
                    return Transport.a(parcel.readString());
                }
                catch (TransportParseException exception) {
                    throw new RuntimeException(exception);
                }
            }
            case 14: {
                int end = c_2.o0(parcel);
                int versionCode = 0;
                Parcel data = null;
                zan fieldMappings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        versionCode = c_2.W(header, parcel);
                        continue;
                    }
                    if (field == '\u0002') {
                        // Copy the raw bytes of this field into a separate parcel.
                        int size = c_2.a0(header, parcel);
                        int start = parcel.dataPosition();
                        if (size == 0) {
                            data = null;
                            continue;
                        }
                        data = Parcel.obtain();
                        data.appendFrom(parcel, start, size);
                        parcel.setDataPosition(start + size);
                        continue;
                    }
                    if (field == '\u0003') {
                        fieldMappings = (zan) c_2.o(header, parcel, zan.CREATOR);
                        continue;
                    }
                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                return new SafeParcelResponse(versionCode, data, fieldMappings);
            }
            case 13: {
                int end = c_2.o0(parcel);
                ArrayList entries = null;
                String className = null;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        versionCode = c_2.W(header, parcel);
                        continue;
                    }
                    if (field == '\u0002') {
                        className = c_2.p(header, parcel);
                        continue;
                    }
                    if (field == '\u0003') {
                        entries = c_2.s(header, parcel, zam.CREATOR);
                        continue;
                    }
                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                return new zal(versionCode, className, entries);
            }
            case 12: {
                int end = c_2.o0(parcel);
                int versionCode = 0;
                String rootClassName = null;
                ArrayList fieldMaps = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        versionCode = c_2.W(header, parcel);
                        continue;
                    }
                    if (field == '\u0002') {
                        fieldMaps = c_2.s(header, parcel, zal.CREATOR);
                        continue;
                    }
                    if (field == '\u0003') {
                        rootClassName = c_2.p(header, parcel);
                        continue;
                    }
                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                return new zan(versionCode, rootClassName, fieldMaps);
            }
            case 11: {
                int end = c_2.o0(parcel);
                String key = null;
                int versionCode = 0;
                FastJsonResponse.Field responseField = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        versionCode = c_2.W(header, parcel);
                        continue;
                    }
                    if (field == '\u0002') {
                        key = c_2.p(header, parcel);
                        continue;
                    }
                    if (field == '\u0003') {
                        responseField = (FastJsonResponse.Field) c_2.o(header, parcel, FastJsonResponse.Field.CREATOR);
                        continue;
                    }
                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                return new zam(responseField, key, versionCode);
            }
            case 10: {
                int end = c_2.o0(parcel);
                int versionCode = 0;
                String key = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        versionCode = c_2.W(header, parcel);
                        continue;
                    }
                    if (field == '\u0002') {
                        key = c_2.p(header, parcel);
                        continue;
                    }
                    if (field == '\u0003') {
                        value = c_2.W(header, parcel);
                        continue;
                    }
                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                return new zac(versionCode, key, value);
            }
            case 9: {
                int end = c_2.o0(parcel);
                ArrayList entries = null;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        versionCode = c_2.W(header, parcel);
                        continue;
                    }
                    if (field == '\u0002') {
                        entries = c_2.s(header, parcel, zac.CREATOR);
                        continue;
                    }
                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                return new StringToIntConverter(entries, versionCode);
            }
            case 8: {
                int end = c_2.o0(parcel);
                int versionCode = 0;
                StringToIntConverter converter = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        versionCode = c_2.W(header, parcel);
                        continue;
                    }
                    if (field == '\u0002') {
                        converter = (StringToIntConverter) c_2.o(header, parcel, StringToIntConverter.CREATOR);
                        continue;
                    }
                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                return new zaa(versionCode, converter);
            }
            case 7: {
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            }
            case 6: {
                int end = c_2.o0(parcel);
                String accessToken = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == '\u0001') {
                        accessToken = c_2.p(header, parcel);
                        continue;
                    }

                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                return new FacebookAuthCredential(accessToken);
            }
            case 5: {
                int end = c_2.o0(parcel);
                String email = null;
                String password = null;
                String link = null;
                String extra = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        email = c_2.p(header, parcel);
                        continue;
                    }
                    if (field == '\u0002') {
                        password = c_2.p(header, parcel);
                        continue;
                    }
                    if (field == '\u0003') {
                        link = c_2.p(header, parcel);
                        continue;
                    }
                    if (field == '\u0004') {
                        extra = c_2.p(header, parcel);
                        continue;
                    }
                    if (field == '\u0005') {
                        flag = c_2.U(header, parcel);
                        continue;
                    }
                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                return new EmailAuthCredential(email, password, link, extra, flag);
            }
            case 4: {
                int end = c_2.o0(parcel);
                String providerId = null;
                String idToken = null;
                String accessToken = null;
                zzahr response = null;
                String secret = null;
                String email = null;
                String extra = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            providerId = c_2.p(header, parcel);
                            break;
                        case '\u0002':
                            idToken = c_2.p(header, parcel);
                            break;
                        case '\u0003':
                            accessToken = c_2.p(header, parcel);
                            break;
                        case '\u0004':
                            response = (zzahr) c_2.o(header, parcel, zzahr.CREATOR);
                            break;
                        case '\u0005':
                            secret = c_2.p(header, parcel);
                            break;
                        case '\u0006':
                            email = c_2.p(header, parcel);
                            break;
                        case '\u0007':
                            extra = c_2.p(header, parcel);
                            break;
                        default:
                            c_2.g0(header, parcel);
                    }
                }
                c_2.w(end, parcel);
                return new zze(providerId, idToken, accessToken, response, secret, email, extra);
            }
            case 3: {
                int end = c_2.o0(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                return new PhoneAuthProvider.ForceResendingToken();
            }
            case 2: {
                int end = c_2.o0(parcel);
                String displayName = null;
                String photoUrl = null;
                boolean clearDisplayName = false;
                boolean clearPhoto = false;
                Uri photoUri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0002') {
                        displayName = c_2.p(header, parcel);
                        continue;
                    }
                    if (field == '\u0003') {
                        photoUrl = c_2.p(header, parcel);
                        continue;
                    }
                    if (field == '\u0004') {
                        clearDisplayName = c_2.U(header, parcel);
                        continue;
                    }
                    if (field == '\u0005') {
                        clearPhoto = c_2.U(header, parcel);
                        continue;
                    }
                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                UserProfileChangeRequest userProfileChangeRequest = new UserProfileChangeRequest();
                userProfileChangeRequest.a = displayName;
                userProfileChangeRequest.b = photoUrl;
                userProfileChangeRequest.c = clearDisplayName;
                userProfileChangeRequest.d_2 = clearPhoto;
                userProfileChangeRequest.e = TextUtils.isEmpty(photoUrl) ? photoUri : Uri.parse(photoUrl);
                return userProfileChangeRequest;
            }
            case 1: {
                int end = c_2.o0(parcel);
                String token = null;
                String secret = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        token = c_2.p(header, parcel);
                        continue;
                    }
                    if (field == '\u0002') {
                        secret = c_2.p(header, parcel);
                        continue;
                    }
                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                return new TwitterAuthCredential(token, secret);
            }
            case 0: {
                int end = c_2.o0(parcel);
                String uid = null;
                String displayName = null;
                zzahp totpInfo = null;
                long enrollmentTimestamp = 0L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0001') {
                        uid = c_2.p(header, parcel);
                        continue;
                    }
                    if (field == '\u0002') {
                        displayName = c_2.p(header, parcel);
                        continue;
                    }
                    if (field == '\u0003') {
                        enrollmentTimestamp = c_2.Y(header, parcel);
                        continue;
                    }
                    if (field == '\u0004') {
                        totpInfo = (zzahp) c_2.o(header, parcel, zzahp.CREATOR);
                        continue;
                    }
                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                return new TotpMultiFactorInfo(uid, displayName, enrollmentTimestamp, totpInfo);
            }
            default: {
                int end = c_2.o0(parcel);
                String id = null;
                String name = null;
                String icon = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == '\u0002') {
                        id = c_2.p(header, parcel);
                        continue;
                    }
                    if (field == '\u0003') {
                        name = c_2.p(header, parcel);
                        continue;
                    }
                    if (field == '\u0004') {
                        icon = c_2.p(header, parcel);
                        continue;
                    }
                    c_2.g0(header, parcel);
                }
                c_2.w(end, parcel);
                return new PublicKeyCredentialRpEntity(id, name, icon);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 28: {
                return new PublicKeyCredentialRequestOptions[size];
            }
            case 27: {
                return new PublicKeyCredentialParameters[size];
            }
            case 26: {
                return new PublicKeyCredentialDescriptor[size];
            }
            case 25: {
                return new PublicKeyCredential[size];
            }
            case 24: {
                return new PublicKeyCredentialCreationOptions[size];
            }
            case 23: {
                return new zzak[size];
            }
            case 22: {
                return new zzai[size];
            }
            case 21: {
                return new zzag[size];
            }
            case 20: {
                return new GoogleThirdPartyPaymentExtension[size];
            }
            case 19: {
                return new zzad[size];
            }
            case 18: {
                return new zzab[size];
            }
            case 17: {
                return new zzz[size];
            }
            case 16: {
                return new Attachment[size];
            }
            case 15: {
                return new Transport[size];
            }
            case 14: {
                return new SafeParcelResponse[size];
            }
            case 13: {
                return new zal[size];
            }
            case 12: {
                return new zan[size];
            }
            case 11: {
                return new zam[size];
            }
            case 10: {
                return new zac[size];
            }
            case 9: {
                return new StringToIntConverter[size];
            }
            case 8: {
                return new zaa[size];
            }
            case 7: {
                return new ParcelImpl[size];
            }
            case 6: {
                return new FacebookAuthCredential[size];
            }
            case 5: {
                return new EmailAuthCredential[size];
            }
            case 4: {
                return new zze[size];
            }
            case 3: {
                return new PhoneAuthProvider.ForceResendingToken[size];
            }
            case 2: {
                return new UserProfileChangeRequest[size];
            }
            case 1: {
                return new TwitterAuthCredential[size];
            }
            case 0: {
                return new TotpMultiFactorInfo[size];
            }
            default: {
                return new PublicKeyCredentialRpEntity[size];
            }
        }
    }
}
