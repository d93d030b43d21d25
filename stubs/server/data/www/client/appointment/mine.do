<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>我的预约</title></head>
<body><a href="javascript:NativeAction.nativeGo('1')">返回</a><h3>我的预约</h3><p>您预约的护理项目。</p></body></html>
